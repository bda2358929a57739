/*
 * Click handler on the neon crop page that starts ActivityHome with a flagless intent; the crop
 * activity is not finished and sets no result here.
 */
package app.crop;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageNeonWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

public class CropNeonHomeListener implements View.OnClickListener {

    public final ActivityCropPageNeonWe activity;

    public CropNeonHomeListener(ActivityCropPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityHome.class));
    }
}
