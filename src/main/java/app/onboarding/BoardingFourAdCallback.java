/*
 * Load callback for the interstitial on onboarding screen four that writes the outcome into the
 * activity's interstitialAd field. On failure the field is cleared to null and goToActivityFive is
 * called. On success the ad is stored first and then showAdThenContinue is called.
 */
package app.onboarding;

import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityFour;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BoardingFourAdCallback extends InterstitialAdLoadCallback {
    public final ActivityFour activity;

    public BoardingFourAdCallback(ActivityFour activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        activity.interstitialAd = null;
        activity.goToActivityFive();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        activity.interstitialAd = interstitialAd;
        activity.showAdThenContinue();
    }
}
