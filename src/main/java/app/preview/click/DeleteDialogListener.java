/*
 * Builds a delete confirmation for the neon preview page from string resources. The "no" button
 * only dismisses. On "yes" it removes the file at activity.filePath and asks the media scanner to
 * rescan that path. Only when the scan reports done does it close the dialog and finish the
 * activity.
 */
package app.preview.click;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util.AppConstants;
import app.util.ScanCompletedListener;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageNeonWe;

import java.io.File;

public class DeleteDialogListener implements View.OnClickListener {
    private final ActivityPreviewPageNeonWe activity;

    public DeleteDialogListener(ActivityPreviewPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is created up front so that both button listeners can close over the same
        // instance.
        final AlertDialog alertDialogBuilder = new AlertDialog.Builder(activity.context).create();
        alertDialogBuilder.setTitle(activity.getString(R.string.we_txt_del_04));
        String text = activity.getString(R.string.we_txt_del_03);
        alertDialogBuilder.setMessage(text);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                alertDialogBuilder.dismiss();
            }
        };
        String noButtonTxt = activity.getString(R.string.we_txt_del_01);
        alertDialogBuilder.setButton(DialogInterface.BUTTON_NEGATIVE, noButtonTxt, listener);

        // The listener variable is reused. The negative button already holds the first instance,
        // so reassigning the variable does not change that button.
        listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                File file = new File(activity.filePath);
                // The result of delete() is ignored, and the scan below runs even when the file
                // was already missing.
                if (file.exists()) {
                    file.delete();
                }
                Context ctx = activity.context;
                // Scanning the now-deleted path lets the media store drop its entry. The dialog
                // stays open until ScanCompletedListener relays onScanDone.
                MediaScannerConnection.scanFile(ctx, new String[]{activity.filePath}, null, new ScanCompletedListener(
                        new AppConstants.ScanDoneCallback() {
                            @Override
                            public void onScanDone() {
                                alertDialogBuilder.dismiss();
                                // Finishing leaves the preview, since the file it showed is gone.
                                activity.finish();
                            }
                        }));
            }
        };
        String yesButtonTxt = activity.getString(R.string.we_txt_del_02);
        alertDialogBuilder.setButton(DialogInterface.BUTTON_POSITIVE, yesButtonTxt, listener);
        alertDialogBuilder.show();
    }
}
