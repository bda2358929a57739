/*
 * Stand-in for Google Mobile Ads (play-services-ads, not served by the registry). No ad service
 * is rebuilt: every load answers no fill and nothing is ever shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
