package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zenrotro.photovideoeditor.ActivityLoading;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * The loading screen's late ad load: a loaded ad is shown (home opens when it closes), and with
 * none home opens at once.
 */
public class LoadingAdLoadCallback extends InterstitialAdLoadCallback {
    public final ActivityLoading activity;

    public LoadingAdLoadCallback(ActivityLoading activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        activity.interstitialAd = interstitialAd;
        activity.showAd();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        Intent intent = new Intent(activity, ActivityHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
