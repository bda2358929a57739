/*
 * Stand-in for Google Mobile Ads (play-services-ads, not served by the registry). No ad service
 * is rebuilt: every load answers no fill and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Every load ends here: a no-fill error (code 3) handed to the failure method, posted to the main looper. */
    public static void postNoFill(Consumer<LoadAdError> failure) {
        new Handler(Looper.getMainLooper()).post(() -> failure.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }
}
