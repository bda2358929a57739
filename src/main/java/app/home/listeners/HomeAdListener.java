/*
 * Ad listener for the home screen whose click handling only passes the event on to the base
 * AdListener.
 */
package app.home.listeners;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;
import com.google.android.gms.ads.AdListener;

/**
 * Quảng cáo tại màn hình chính.
 */
public class HomeAdListener extends AdListener {

    public HomeAdListener(ActivityHome activity) {
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
