/*
 * Switches the video editor to the effects tab. It shows the effect list, options and indicator
 * and hides the glitch ones, then rebuilds the effect items and their adapter from scratch. It
 * finally asks the activity to refresh the effect preview.
 */
package app.edit.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.gallery.ui.EffectAdapter;
import app.photo.editor.effects.BlankEffectItem;
import app.photo.editor.effects.EffectItem;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalVideoClassWe;

import java.util.ArrayList;

/**
 * Listener for setting up effect filter list.
 */
public class EffectTabListener implements View.OnClickListener {
    public final EditGlitchGalVideoClassWe activity;

    public EffectTabListener(EditGlitchGalVideoClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Tab 2 is the effects tab. CompareToggleListener uses any value other than 1 to reapply
        // the effect filter.
        activity.selectedTab = 2;
        activity.effectList.setVisibility(View.VISIBLE);
        activity.glitchList.setVisibility(View.GONE);
        activity.glitchOptions.setVisibility(View.GONE);
        activity.effectOptions.setVisibility(View.VISIBLE);
        activity.effectIndicator.setVisibility(View.VISIBLE);
        activity.glitchIndicator.setVisibility(View.GONE);
        // The list is rebuilt on every click, so earlier item objects are dropped.
        activity.effectItems = new ArrayList<>();
        // Makes 75 items. Index 0 is a blank item and indexes 1 to 74 read effectResources, which
        // therefore needs at least 75 entries.
        for (int i = 0; i < 75; i++) {
            if (i == 0) {
                activity.effectItems.add(new BlankEffectItem());
            } else
                activity.effectItems.add(new EffectItem(activity, activity.effectResources[i]));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        activity.effectAdapter = new EffectAdapter(activity, activity.effectItems, activity.effectClickListener, activity.effectResources);
        // The layout manager is scrolled to the first item before it is attached, so a reopened
        // tab starts at the beginning of the list.
        layoutManager.scrollToPositionWithOffset(0, 0);
        activity.effectList.setLayoutManager(layoutManager);
        activity.effectList.setAdapter(activity.effectAdapter);
        activity.updateEffectPreview();
    }
}
