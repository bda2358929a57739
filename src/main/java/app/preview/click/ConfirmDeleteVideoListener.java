/*
 * Handles the "yes" answer of the video delete dialog. It deletes the file at the preview's
 * videoPath and, only if that succeeds, opens the glitch creation list.
 */
package app.preview.click;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import java.io.File;

public class ConfirmDeleteVideoListener implements DialogInterface.OnClickListener {
    private final ActivityPreviewPageGlitchWe activity;

    public ConfirmDeleteVideoListener(ActivityPreviewPageGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // videoPath is used as the file path as it stands, with no scheme stripping.
        File file = new File(activity.videoPath);
        // Navigation and dismissal happen only when the file existed and delete() returned true;
        // otherwise the click does nothing further.
        if (file.exists() && file.delete()) {
            activity.startActivity(new Intent(activity.getApplicationContext(), ActivityCreationListGlitchWe.class));
            dialogInterface.dismiss();
        }
    }
}
