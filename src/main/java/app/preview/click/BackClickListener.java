/*
 * Routes a click on its view to the glitch preview activity's onBackPressed, so the button behaves
 * the same as the system back key.
 */
package app.preview.click;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

public class BackClickListener implements View.OnClickListener {
    private final ActivityPreviewPageGlitchWe activity;

    public BackClickListener(ActivityPreviewPageGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
