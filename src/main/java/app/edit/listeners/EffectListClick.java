/*
 * Switches the camera screen into mode 2, the counterpart of ModeOneClick. It shows the effects
 * row and hides the glitch list. On every click it rebuilds the item list and adapter from
 * scratch, restores the saved scroll place and then calls loadEffectList.
 */
package app.edit.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.photo.editor.effects.BlankEffectItem;
import app.photo.editor.effects.EffectItem;
import app.gallery.ui.EffectAdapter;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

import java.util.ArrayList;

public class EffectListClick implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;
    public EffectListClick(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.currentMode = 2;
        activity.effectsRecycler.setVisibility(View.VISIBLE);
        activity.glitchIndicator.setVisibility(View.GONE);
        activity.glitchList.setVisibility(View.GONE);
        activity.effectIndicator.setVisibility(View.VISIBLE);
        activity.effectTitle.setVisibility(View.VISIBLE);
        activity.glitchTitle.setVisibility(View.GONE);
        activity.effectItems = new ArrayList<>();
        // Exactly 75 items are built. Slot 0 is a blank entry and slots 1 to 74 each wrap
        // effectIds at the same index, so effectIds needs at least 75 entries or this throws.
        for (int i = 0; i < 75; i++) {
            if (i == 0) {
                activity.effectItems.add(new BlankEffectItem());
            } else {
                activity.effectItems.add(new EffectItem(activity, activity.effectIds[i]));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        activity.effectAdapter = new EffectAdapter(activity, activity.effectItems, activity.effectClickListener, activity.effectIds);
        // A lastScrollPosition of 0 means start at the first item. Otherwise the position comes
        // from the static lastScrollOffset and the pixel offset from the instance field
        // scrollOffset.
        if (EditGlitchGalCameraLiveClassWe.lastScrollPosition == 0) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        } else {
            layoutManager.scrollToPositionWithOffset(EditGlitchGalCameraLiveClassWe.lastScrollOffset, activity.scrollOffset);
        }
        // The layout manager, with its pending scroll, is attached before the adapter.
        activity.effectsRecycler.setLayoutManager(layoutManager);
        activity.effectsRecycler.setAdapter(activity.effectAdapter);
        activity.loadEffectList();
    }
}
