/*
 * Routes a click on its view to the neon preview activity's onBackPressed, so the button behaves
 * the same as the system back key.
 */
package app.preview.click;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageNeonWe;

public class NeonBackClickListener implements View.OnClickListener {
    private final ActivityPreviewPageNeonWe activity;

    public NeonBackClickListener(ActivityPreviewPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
