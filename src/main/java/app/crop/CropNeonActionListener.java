/*
 * Click handler for the neon crop page that asks the activity to show its exit dialog, passing the
 * activity itself as the context argument.
 */
package app.crop;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageNeonWe;

public class CropNeonActionListener implements View.OnClickListener {

    public final ActivityCropPageNeonWe activity;

    public CropNeonActionListener(ActivityCropPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showExitDialog(activity);
    }

}
