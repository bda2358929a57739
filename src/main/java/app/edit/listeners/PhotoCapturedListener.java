package app.edit.listeners;

import android.graphics.Bitmap;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

import java.io.FileOutputStream;
import java.io.IOException;

import lib.camera.capture.CaptureRenderer;

/**
 * Gets the frame that CaptureClickListener captured: keeps it in the temp file, then hands it on
 * to BitmapSaveCallback, which saves it and removes the temp file.
 */
public class PhotoCapturedListener implements CaptureRenderer.BitmapCallback {
    public final EditGlitchGalCameraLiveClassWe activity;

    public PhotoCapturedListener(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(activity.tempFilePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        new BitmapSaveCallback(activity).onBitmapCaptured(bitmap);
    }
}
