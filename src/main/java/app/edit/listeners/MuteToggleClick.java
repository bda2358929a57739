/*
 * Flips the activity's muted flag, passes the new state to camera.setMuted and swaps the mute icon
 * between two drawables.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

public class MuteToggleClick implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;
    public MuteToggleClick(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The flag, the camera call and the icon change together so they stay in step; camera must
        // be non-null here.
        if (activity.muted) {
            activity.camera.setMuted(false);
            activity.muteIcon.setImageResource(R.drawable.we_image_28_2);
            activity.muted = false;
        } else {
            activity.camera.setMuted(true);
            activity.muteIcon.setImageResource(R.drawable.we_image_28_1);
            activity.muted = true;
        }
    }
}
