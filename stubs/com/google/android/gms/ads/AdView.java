/*
 * Stand-in for Google Mobile Ads (play-services-ads, not served by the registry). No ad service
 * is rebuilt: every load answers no fill and nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
    }
}
