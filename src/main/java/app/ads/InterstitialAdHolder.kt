/*
 * Keeps a single app-wide interstitial ad slot, null until something assigns one.
 */
package app.ads

import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialAdHolder {
    /**
     * Exposes a plain static field to Java callers, with no getter or setter.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
}
