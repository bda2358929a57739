/*
 * Opens ActivityHome from the neon preview page with a plain intent, without flags or finishing,
 * so the preview remains on the back stack.
 */
package app.preview.click;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageNeonWe;

public class GoHomeListener implements View.OnClickListener {
    private final ActivityPreviewPageNeonWe activity;

    public GoHomeListener(ActivityPreviewPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityHome.class));
    }
}
