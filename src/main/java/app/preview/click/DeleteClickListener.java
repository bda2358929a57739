/*
 * Shows a yes/no delete confirmation chosen by the shared ActivityHomeGlitchWe.mediaType. Value 0
 * wires the image listeners, and values 1 and 2 wire the video listeners. The built dialog is
 * stored in the preview activity's static alertDialog field before it is shown, and that same
 * field is then used to tint both buttons. Any other mediaType value shows no dialog.
 */
package app.preview.click;

import android.app.AlertDialog;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

public class DeleteClickListener implements View.OnClickListener {
    private final ActivityPreviewPageGlitchWe activity;

    public DeleteClickListener(ActivityPreviewPageGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ActivityHomeGlitchWe.mediaType == 0) {
            // Cancelable means the back key or an outside tap closes the dialog without calling
            // either button listener.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.we_txt_del_03)
                    .setCancelable(true)
                    .setNegativeButton("NO", new DismissListener(activity))
                    .setPositiveButton("YES", new ConfirmDeleteListener(activity));

            // Each click overwrites the static reference, so it always points to the most recently
            // built dialog.
            ActivityPreviewPageGlitchWe.alertDialog = builder.create();
            ActivityPreviewPageGlitchWe.alertDialog.show();

            // The buttons are tinted only after show(), because AlertDialog creates its button
            // views when shown and getButton returns null before that.
            ActivityPreviewPageGlitchWe.alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(activity.getResources().getColor(R.color.my_basic_txt_02));
            ActivityPreviewPageGlitchWe.alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(activity.getResources().getColor(R.color.my_basic_txt_02));
        }

        // This is a separate check rather than an else branch. Because 0 and 1/2 exclude each
        // other, at most one dialog is built per click.
        if (ActivityHomeGlitchWe.mediaType == 1 || ActivityHomeGlitchWe.mediaType == 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Same layout as the image dialog, but with the video message text and the
            // video-specific listeners, which delete videoPath instead of imageUri.
            builder.setMessage(R.string.we_txt_del_video)
                    .setCancelable(true)
                    .setNegativeButton("No", new DismissVideoListener(activity))
                    .setPositiveButton("Yes", new ConfirmDeleteVideoListener(activity));

            ActivityPreviewPageGlitchWe.alertDialog = builder.create();
            ActivityPreviewPageGlitchWe.alertDialog.show();

            ActivityPreviewPageGlitchWe.alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(activity.getResources().getColor(R.color.my_basic_txt_02));
            ActivityPreviewPageGlitchWe.alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(activity.getResources().getColor(R.color.my_basic_txt_02));
        }
    }
}
