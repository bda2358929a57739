/*
 * Starts an asynchronous crop on the neon crop page; the progress layout is made visible first so
 * it is already showing while the crop view produces the image.
 */
package app.crop;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageNeonWe;

public class CropNeonCropListener implements View.OnClickListener {

    public final ActivityCropPageNeonWe activity;

    public CropNeonCropListener(ActivityCropPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.cropView.getCroppedImageAsync();
    }
}
