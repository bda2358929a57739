/*
 * Stand-in for Google Mobile Ads (play-services-ads, not served by the registry). No ad service
 * is rebuilt: every load answers no fill and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Starting the SDK: the stand-in has nothing to start. */
    public static void initialize(Context context) {
    }
}
