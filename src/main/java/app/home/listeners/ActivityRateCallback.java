package app.home.listeners;

import androidx.appcompat.app.AlertDialog;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * Bộ gọi ngược (Callback) cho hộp thoại đánh giá.
 */
public class ActivityRateCallback implements RatingDialog.Builder.RatingDialogFormListener {
    /**
     * Holds the home activity for the rating dialog.
     */
    public final ActivityHome activity;

    public ActivityRateCallback(ActivityHome activity) {
        this.activity = activity;
    }

    /**
     * The feedback form was submitted: thanks the user in a dialog that its button closes.
     */
    @Override
    public void onFormSubmitted(String feedback) {
        new AlertDialog.Builder(activity).setMessage(R.string.we_txt_feedback_thanks)
                .setPositiveButton(android.R.string.ok, new DialogDismissListener(this)).show();
    }
}
