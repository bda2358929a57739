/*
 * Button handler used for the OK button of the feedback thanks dialog in ActivityRateCallback; it
 * dismisses whichever dialog reports the click, whatever the button index.
 */
package app.home.listeners;

import android.content.DialogInterface;

/**
 * Bộ lắng nghe nút đóng hộp thoại.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(ActivityRateCallback callback) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
