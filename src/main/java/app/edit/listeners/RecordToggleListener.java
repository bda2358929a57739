/*
 * Starts recording when recordingState is 0 and stops it for any other value, passing the activity
 * to its own methods.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

/**
 * Listener for the record button.
 */
public class RecordToggleListener implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;

    public RecordToggleListener(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recordingState == 0){
            activity.startRecording(activity);
        } else {
            activity.stopRecording(activity);
        }
    }
}
