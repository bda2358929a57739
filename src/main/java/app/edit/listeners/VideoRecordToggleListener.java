/*
 * Starts or stops recording of the edited video. isRecording chooses the branch, and stopping is
 * left entirely to the activity's stopRecording.
 */
package app.edit.listeners;

import android.os.SystemClock;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalVideoClassWe;

/**
 * Listener that starts or stops recording.
 */
public class VideoRecordToggleListener implements View.OnClickListener {
    public final EditGlitchGalVideoClassWe activity;

    public VideoRecordToggleListener(EditGlitchGalVideoClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isRecording)
            activity.stopRecording();
        else {
            // Starting restarts the video from the beginning and sets playbackState to 0, so
            // VideoActionToggleListener treats the video as playing.
            activity.playbackState = 0;
            activity.videoPlayer.restart();
            activity.soundButton.setVisibility(View.GONE);
            activity.recordingIndicator.setVisibility(View.VISIBLE);
            // uptimeMillis is the start time for the timer runnable. The runnable is posted with
            // no delay, so it runs on the handler's next pass and counts from this moment.
            activity.recordStartTime = SystemClock.uptimeMillis();
            activity.timerHandler.postDelayed(activity.timerRunnable, 0);
            activity.recordButton.startAnimation(activity.blinkAnimation);
            activity.isRecording = true;
        }
    }
}
