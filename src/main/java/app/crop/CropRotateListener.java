/*
 * Each click asks the glitch crop page's crop view to rotate its image by 90 degrees; the listener
 * keeps no rotation state of its own.
 */
package app.crop;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageGlitchWe;

public class CropRotateListener implements View.OnClickListener {

    public final ActivityCropPageGlitchWe activity;

    public CropRotateListener(ActivityCropPageGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cropView.rotateImage(90);
    }
}
