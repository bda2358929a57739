/*
 * Pauses the video when playbackState is 0 and resumes it for any other value.
 * VideoRecordToggleListener sets the state to 0 when recording starts, so the next tap here
 * pauses.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalVideoClassWe;

/**
 * Listener for video action toggle button.
 */
public class VideoActionToggleListener implements View.OnClickListener {
    public final EditGlitchGalVideoClassWe activity;

    public VideoActionToggleListener(EditGlitchGalVideoClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.playbackState == 0)
            activity.pauseVideo(activity);
        else
            activity.resumeVideo(activity);
    }
}
