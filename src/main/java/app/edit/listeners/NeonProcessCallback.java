/*
 * Once permission is granted, runs BitmapSaveTask on a new worker thread kept in activity.worker,
 * so the save stays off the UI thread.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;

import app.ads.AdsInitializer;

/**
 * Permission callback for saving neon effect.
 */
public class NeonProcessCallback implements AdsInitializer.PermissionCallback {
    public final ActivityEditNeonWe activity;

    public NeonProcessCallback(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.worker = new Thread(new BitmapSaveTask(activity));
        // The progress layout stays visible until BitmapSaveTask hides it on either its failure or
        // its success path.
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.worker.start();
    }
}
