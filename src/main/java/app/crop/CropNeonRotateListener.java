/*
 * Each click asks the neon crop view to rotate its image by 90 degrees; the listener keeps no
 * rotation state of its own.
 */
package app.crop;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageNeonWe;

public class CropNeonRotateListener implements View.OnClickListener {

    public final ActivityCropPageNeonWe activity;

    public CropNeonRotateListener(ActivityCropPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropView.rotateImage(90);
    }
}
