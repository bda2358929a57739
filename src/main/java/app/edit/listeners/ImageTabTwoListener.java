/*
 * Selects the second of the image editor's three tabs. It shows the second panel and hides the
 * other two, and it gives the second tab its selected (_1) background and the others their
 * unselected (_2) ones. The sibling listeners do the same for their own tab.
 */
package app.edit.listeners;

import android.graphics.Color;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;

/**
 * Listener for image tab 2 button.
 */
public class ImageTabTwoListener implements View.OnClickListener {
    public final ActivityEditGlitchGalImageWe activity;

    public ImageTabTwoListener(ActivityEditGlitchGalImageWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstPanel.setVisibility(View.GONE);
        activity.firstTab.setBackgroundResource(R.drawable.we_image_45_2);
        activity.secondTab.setBackgroundResource(R.drawable.we_image_44_1);
        activity.thirdTab.setBackgroundResource(R.drawable.we_image_26_2);
        // All three bars get the same fixed color whichever tab is chosen.
        activity.topBar.setBackgroundColor(Color.parseColor("#FF540A"));
        activity.middleBar.setBackgroundColor(Color.parseColor("#FF540A"));
        activity.bottomBar.setBackgroundColor(Color.parseColor("#FF540A"));
        activity.secondPanel.setVisibility(View.VISIBLE);
        activity.thirdPanel.setVisibility(View.GONE);
    }
}
