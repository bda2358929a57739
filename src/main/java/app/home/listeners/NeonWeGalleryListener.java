/*
 * Click handler that opens the system image picker for the Neon screen once storage access is
 * held, and otherwise passes control to handlePermissions.
 */
package app.home.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

import app.ads.AdsInitializer;

/**
 * Trình nghe mở chế độ chọn ảnh Gallery cho Neon.
 */
public class NeonWeGalleryListener implements View.OnClickListener {
    public final ActivityHomeNeonWe activity;

    public NeonWeGalleryListener(ActivityHomeNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean hasPermissions = AdsInitializer.storageGranted(activity.context);
        if (!hasPermissions) {
            activity.handlePermissions();
        } else {
            // Resets the shared static pendingImage before the pick; the chosen image returns to
            // the activity's onActivityResult under request code 10.
            ActivityHomeNeonWe.pendingImage = null;
            activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), 10);
        }
    }
}
