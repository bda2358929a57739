/*
 * Click handler for the glitch crop page that asks the activity to show its exit dialog, passing
 * the activity itself as the context argument.
 */
package app.crop;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageGlitchWe;

public class CropGlitchActionListener implements View.OnClickListener {

    public final ActivityCropPageGlitchWe activity;

    public CropGlitchActionListener(ActivityCropPageGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showExitDialog(activity);
    }

}
