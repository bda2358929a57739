/*
 * One button both starts and stops recording on the camera screen, choosing by the activity's
 * isRecording flag. Starting hides the record, mute and tools controls and starts a timer and a
 * blink animation.
 */
package app.edit.listeners;

import android.os.SystemClock;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

public class RecordStartClick implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;
    public RecordStartClick(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.recordHint.setVisibility(View.INVISIBLE);
        // While recording, the click only delegates to stopRecording.
        if (activity.isRecording) {
            activity.stopRecording();
        } else {
            activity.recordSeconds = 0;
            // Only a non-null camera starts recording and changes the controls; the seconds reset
            // above and the flag below happen either way.
            if (activity.camera != null) {
                activity.camera.startRecording();
                activity.stopButton.setVisibility(View.VISIBLE);
                activity.recordButton.setVisibility(View.GONE);
                activity.muteIcon.setVisibility(View.GONE);
                activity.toolsPanel.setVisibility(View.GONE);
                // The start time uses uptimeMillis, which pauses in deep sleep. The timer runnable
                // is posted with zero delay so its first tick runs at once.
                activity.recordStartTime = SystemClock.uptimeMillis();
                activity.handler.postDelayed(activity.timerRunnable, 0);
                activity.recordIndicator.startAnimation(activity.blinkAnimation);
            }
            activity.isRecording = true;
        }
    }
}
