/*
 * Starts an image export by asking for permission. ImageCaptureCallback does the capture and the
 * save only when the permission is granted.
 */
package app.edit.listeners;

import android.view.View;

import app.ads.AdsInitializer;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;

/**
 * Listener for image export button.
 */
public class ImageExportListener implements View.OnClickListener {
    public final ActivityEditGlitchGalImageWe activity;

    public ImageExportListener(ActivityEditGlitchGalImageWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdsInitializer.requestPermission(activity, new ImageCaptureCallback(activity));
    }
}
