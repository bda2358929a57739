/*
 * Click handler that closes the given dialog and then finishes the home activity.
 */
package app.home.listeners;

import android.app.Dialog;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * Trình nghe nút thoát.
 * Đóng dialog và kết thúc activity
 */
public class DialogFinishListener implements View.OnClickListener {
    public final ActivityHome activity;
    public final Dialog dialog;

    public DialogFinishListener(ActivityHome activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the dialog from staying attached to the window of an activity
        // that is being finished.
        dialog.dismiss();
        activity.finish();
    }
}
