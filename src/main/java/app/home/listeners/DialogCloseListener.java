/*
 * Click handler that dismisses the dialog given at construction and leaves the activity open,
 * unlike DialogFinishListener, which also finishes it.
 */
package app.home.listeners;

import android.app.Dialog;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * Trình nghe nút đóng dialog.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(ActivityHome activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
