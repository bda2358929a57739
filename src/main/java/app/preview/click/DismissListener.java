/*
 * Closes whichever dialog it is attached to; the activity passed to the constructor is not stored.
 */
package app.preview.click;

import android.content.DialogInterface;

import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(ActivityPreviewPageGlitchWe activityPreviewPageGlitchWe) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
