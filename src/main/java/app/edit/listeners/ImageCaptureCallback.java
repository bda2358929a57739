/*
 * Renders the image edit area into a bitmap, crops it and starts the activity's SaveTask once
 * permission is granted.
 */
package app.edit.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.ads.AdsInitializer;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;

/**
 * PermissionCallback implementation for image capture.
 */
public class ImageCaptureCallback implements AdsInitializer.PermissionCallback {
    public final ActivityEditGlitchGalImageWe activity;

    public ImageCaptureCallback(ActivityEditGlitchGalImageWe activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Bitmap b = Bitmap.createBitmap(activity.editArea.getWidth(), activity.editArea.getHeight(), Bitmap.Config.ARGB_8888);
        activity.editArea.draw(new Canvas(b));
        // Crops 50 pixels from the left, the top and the bottom and keeps the right edge. A 1080 x
        // 1920 view gives 1030 x 1820 pixels starting at (50, 50). The view must be wider than 50
        // and taller than 100 pixels, or createBitmap throws.
        activity.resultBitmap = Bitmap.createBitmap(b, 50, 50, b.getWidth() - 50, b.getHeight() - 100);
        // The save button is disabled before the task starts so a second tap cannot start another
        // save.
        ActivityEditGlitchGalImageWe.setViewEnabled(activity.saveButton, false);
        activity.new SaveTask().execute();
    }
}
