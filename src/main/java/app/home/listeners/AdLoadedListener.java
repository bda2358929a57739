package app.home.listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * Keeps the home screen's loaded native ad, so that it is destroyed with the screen.
 */
public class AdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ActivityHome activity;

    public AdLoadedListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAd = nativeAd;
    }
}
