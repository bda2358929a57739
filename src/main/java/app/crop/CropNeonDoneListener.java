/*
 * Finishes the neon crop page with RESULT_OK, passing the cropped bitmap through the static
 * ActivityHomeNeonWe.croppedBitmap field rather than through result extras.
 */
package app.crop;

import android.app.Activity;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageNeonWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

public class CropNeonDoneListener implements View.OnClickListener {

    public final ActivityCropPageNeonWe activity;

    public CropNeonDoneListener(ActivityCropPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before finish because setResult carries no data intent; this field is the only
        // hand-off.
        ActivityHomeNeonWe.croppedBitmap = activity.croppedBitmap;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
