/*
 * Click handler that goes through AdsInitializer.requestPermission with a NeonWeCreationCallback,
 * which then decides whether to open the Neon creation list.
 */
package app.home.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

import app.ads.AdsInitializer;

/**
 * Bộ lắng nghe xin quyền cho chức năng Gallery Neon.
 */
public class NeonWeCreateListener implements View.OnClickListener {
    public final ActivityHomeNeonWe activity;

    public NeonWeCreateListener(ActivityHomeNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdsInitializer.requestPermission(activity, new NeonWeCreationCallback(activity));
    }
}
