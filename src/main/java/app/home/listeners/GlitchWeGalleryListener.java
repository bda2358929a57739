package app.home.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

import app.ads.AdsInitializer;

/**
 * Bộ lắng nghe mở danh mục Gallery trên nhánh Glitch.
 * Chịu trách nhiệm mở giao diện kho chứa phương tiện.
 */
public class GlitchWeGalleryListener implements View.OnClickListener {
    public final ActivityHomeGlitchWe activity;

    public GlitchWeGalleryListener(ActivityHomeGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Once write storage is granted, the callback opens ActivityCreationListGlitchWe. No
        // picker is started here.
        AdsInitializer.requestPermission(activity, new GlitchWeCreationCallback(activity));
    }
}
