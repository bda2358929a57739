package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zenrotro.photovideoeditor.AppOpenManager;

import java.util.Date;

/**
 * A loaded app-open ad is kept with its load time and shown if the splash is in front; a failed
 * load ends the flow, which lets the splash go on.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;
        manager.loadTime = new Date().getTime();
        manager.showAdIfAvailable();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.onAdDismissed();
    }
}
