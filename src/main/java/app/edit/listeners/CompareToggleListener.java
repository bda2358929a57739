/*
 * Toggles the video preview between the original picture and the current filter. showingOriginal
 * records which one is shown, and the compare button's icon follows it.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalVideoClassWe;

/**
 * Listener that toggles the preview between the filtered and the original video.
 */
public class CompareToggleListener implements View.OnClickListener {
    public final EditGlitchGalVideoClassWe activity;

    public CompareToggleListener(EditGlitchGalVideoClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // showingOriginal is a Boolean, so the check needs it to be non-null.
        if (activity.showingOriginal) {
            // Only selectedTab 1 reapplies the glitch filter, and every other value reapplies the
            // effect filter, so the tab last chosen decides what returns.
            if (activity.selectedTab == 1){
                activity.applyGlitchFilter(activity.glitchFilter);
            } else {
                activity.applyEffectFilter(activity.effectFilter);
            }
            activity.compareButton.setImageResource(R.drawable.we_image_35_2);
            // Padding is set again after each image change, with the same value in both branches.
            activity.compareButton.setPadding(15, 15, 15, 15);
            activity.showingOriginal = false;
        } else {
            activity.showingOriginal = true;
            activity.compareButton.setImageResource(R.drawable.we_image_35_1);
            activity.compareButton.setPadding(15, 15, 15, 15);
            // baseFilter is set first and blankFilter second, so blankFilter is the one applied
            // last.
            activity.playerView.setFilter(activity.baseFilter);
            activity.playerView.setFilter(activity.blankFilter);
        }
    }
}
