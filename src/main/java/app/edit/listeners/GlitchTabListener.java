package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalVideoClassWe;

/**
 * Listener for the glitch tab button.
 */
public class GlitchTabListener implements View.OnClickListener {
    public final EditGlitchGalVideoClassWe activity;

    public GlitchTabListener(EditGlitchGalVideoClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Tab 1 is the glitch tab. CompareToggleListener reads selectedTab to choose which
        // filter to reapply.
        activity.selectedTab = 1;
        activity.effectList.setVisibility(View.GONE);
        activity.glitchList.setVisibility(View.VISIBLE);
        activity.glitchOptions.setVisibility(View.VISIBLE);
        activity.effectOptions.setVisibility(View.GONE);
        // Glitches are loaded before updateGlitchPreview runs below.
        activity.loadGlitches();
        activity.effectIndicator.setVisibility(View.GONE);
        activity.glitchIndicator.setVisibility(View.VISIBLE);
        activity.updateGlitchPreview();
    }
}
