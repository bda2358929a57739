/*
 * Stand-in for Google Mobile Ads (play-services-ads, not served by the registry). No ad service
 * is rebuilt: every load answers no fill and nothing is ever shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
