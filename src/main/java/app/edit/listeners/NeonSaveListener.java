/*
 * Starts the neon save by asking for permission. NeonProcessCallback begins the work only when the
 * permission is granted.
 */
package app.edit.listeners;

import android.view.View;

import app.ads.AdsInitializer;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;

/**
 * Listener for save button.
 */
public class NeonSaveListener implements View.OnClickListener {
    public final ActivityEditNeonWe activity;

    public NeonSaveListener(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdsInitializer.requestPermission(activity, new NeonProcessCallback(activity));
    }
}
