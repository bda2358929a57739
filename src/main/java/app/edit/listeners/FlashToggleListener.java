/*
 * Toggles the camera torch on each click, using the activity's flashOn flag to choose the
 * direction and swapping the button icon to match.
 */
package app.edit.listeners;

import android.hardware.Camera;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

/**
 * Listener for flash toggle button.
 */
public class FlashToggleListener implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;

    public FlashToggleListener(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.flashOn) {
            activity.turnFlashOff();
            activity.flashButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.we_image_27_2, null));
        } else {
            // Parameters are read, changed and written back with setParameters, because changes to
            // a Camera.Parameters object take effect only once they are set on the camera. camera
            // must be open at this point.
            activity.cameraParameters = activity.camera.getParameters();
            activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            activity.camera.setParameters(activity.cameraParameters);
            activity.flashOn = true;
            activity.flashButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.we_image_27_1, null));
        }
    }
}
