/*
 * Switches the live camera to the next id on each click and wraps back to 0 after the last one.
 * With two cameras, id 1 becomes (1 + 1) % 2 = 0.
 */
package app.edit.listeners;

import android.hardware.Camera;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

/**
 * Listener for camera switch button.
 */
public class CameraSwitchListener implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;

    public CameraSwitchListener(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cameraId = (activity.cameraId + 1) % Camera.getNumberOfCameras();
        // Releasing first frees the current device before openCamera takes the newly chosen id.
        activity.releaseCamera();
        activity.openCamera(activity.cameraId);
    }
}
