/*
 * Opens the neon creation list from the neon preview page. The preview is not finished, so it
 * stays on the back stack beneath the list.
 */
package app.preview.click;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListNeonWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageNeonWe;

public class GoCreationListListener implements View.OnClickListener {
    private final ActivityPreviewPageNeonWe activity;

    public GoCreationListListener(ActivityPreviewPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityCreationListNeonWe.class));
    }
}
