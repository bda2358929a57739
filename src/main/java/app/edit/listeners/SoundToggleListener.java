/*
 * Mutes or unmutes the video player on each click. soundEnabled tracks the current state, and the
 * button shows icon _1 when sound is on and _2 when it is off.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalVideoClassWe;

/**
 * Listener for sound toggle button.
 */
public class SoundToggleListener implements View.OnClickListener {
    public final EditGlitchGalVideoClassWe activity;

    public SoundToggleListener(EditGlitchGalVideoClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The player, the icon and the flag are changed together in both branches so they stay in
        // step.
        if (activity.soundEnabled) {
            activity.videoPlayer.setSoundEnabled(false);
            activity.soundButton.setImageResource(R.drawable.we_image_28_2);
            activity.soundEnabled = false;
        } else {
            activity.videoPlayer.setSoundEnabled(true);
            activity.soundButton.setImageResource(R.drawable.we_image_28_1);
            activity.soundEnabled = true;
        }
    }
}
