/*
 * Drives the compare button on the camera screen: each click switches between the applied effect
 * and the plain base layer. Which branch runs depends on showingOriginal.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

/**
 * Toggles showingOriginal; the flag is a boxed Boolean, so it must not be null when unboxed.
 */
public class OverlayToggleClick implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;
    public OverlayToggleClick(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Leaving compare view re-applies the saved settings for the current mode: mode 1 uses
        // modeOneSettings, and any other value uses modeTwoSettings.
        if (activity.showingOriginal) {
            if (activity.currentMode == 1) {
                activity.applyModeOne(activity.modeOneSettings);
            } else {
                activity.applyModeTwo(activity.modeTwoSettings);
            }
            activity.compareButton.setImageResource(R.drawable.we_image_35_2);
            // Both branches reset the padding to 15 px on every side after changing the image.
            activity.compareButton.setPadding(15, 15, 15, 15);
            activity.showingOriginal = false;
        } else {
            activity.showingOriginal = true;
            activity.compareButton.setImageResource(R.drawable.we_image_35_1);
            activity.compareButton.setPadding(15, 15, 15, 15);
            // Entering compare view removes the top and bottom layers and adds the base layer. The
            // other branch restores layers only through applyModeOne or applyModeTwo.
            activity.effectRenderer.removeLayer(activity.layerTop);
            activity.effectRenderer.removeLayer(activity.layerBottom);
            activity.effectRenderer.addLayer(activity.layerBase);
        }
    }
}
