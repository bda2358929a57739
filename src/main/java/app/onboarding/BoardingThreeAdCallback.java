/*
 * Interstitial load callback for onboarding screen three that handles only success. It stores the
 * loaded ad in the static InterstitialAdHolder.interstitialAd field; load failures fall through to
 * the base class.
 */
package app.onboarding;

import app.ads.InterstitialAdHolder;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityThree;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BoardingThreeAdCallback extends InterstitialAdLoadCallback {

    public BoardingThreeAdCallback(ActivityThree activity) {}

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        InterstitialAdHolder.interstitialAd = interstitialAd;
    }
}
