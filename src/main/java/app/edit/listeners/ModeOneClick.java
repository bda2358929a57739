/*
 * Switches the camera screen into mode 1. It sets currentMode, which OverlayToggleClick reads to
 * choose applyModeOne. It hides the effects row, title and indicator, and shows the glitch list
 * with its own.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

public class ModeOneClick implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;
    public ModeOneClick(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.currentMode = 1;
        activity.effectsRecycler.setVisibility(View.GONE);
        activity.glitchList.setVisibility(View.VISIBLE);
        activity.glitchIndicator.setVisibility(View.VISIBLE);
        activity.effectIndicator.setVisibility(View.GONE);
        activity.effectTitle.setVisibility(View.GONE);
        activity.glitchTitle.setVisibility(View.VISIBLE);
        // Visibility is set first, then the two refresh calls run in this order.
        activity.refreshModeOne();
        activity.refreshModeOneEffects();
    }
}
