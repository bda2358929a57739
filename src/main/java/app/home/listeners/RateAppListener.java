/*
 * Click handler that builds and shows a codemybrainsout rating dialog for the home screen. All
 * texts come from string resources, colors are passed as resource ids, and the store link is built
 * from the package name string resource. A submitted feedback form goes to ActivityRateCallback,
 * which thanks the user in an AlertDialog.
 */
package app.home.listeners;

import android.view.View;

import com.codemybrainsout.ratingdialog.RatingDialog;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * Trình nghe nút chấm điểm ứng dụng.
 * Mở popup thu thập sao đánh giá
 */
public class RateAppListener implements View.OnClickListener {
    public final ActivityHome activity;

    public RateAppListener(ActivityHome activity) {
        this.activity = activity;
    }

    /**
     * Every builder field is set before the dialog is built from it and shown.
     */
    @Override
    public void onClick(View view) {

        RatingDialog.Builder rateDialogBuilder = new RatingDialog.Builder(activity);
        // Threshold 3.0 splits ratings: in this library, ratings below it lead to the feedback
        // form instead of the store.
        rateDialogBuilder.threshold(3.0f);

        // The title is prefix, space, app name and question mark, for example "<prefix> <app
        // name>?".
        rateDialogBuilder.title(activity.getString(R.string.neon_rate_as_app_01) + " " + activity.getString(R.string.app_name) + "?");

        // Color setters take resource ids here, not resolved color integers.
        rateDialogBuilder.titleTextColor(R.color.basic_color_static_02);
        rateDialogBuilder.positiveButtonText(activity.getString(R.string.neon_rate_as_app_02));

        rateDialogBuilder.negativeButtonText(activity.getString(R.string.neon_rate_as_app_03));

        rateDialogBuilder.positiveButtonTextColor(R.color.basic_button_color_static_01);
        rateDialogBuilder.negativeButtonTextColor(R.color.basic_color_static_02);

        rateDialogBuilder.formTitle(activity.getString(R.string.neon_rate_as_app_04));
        rateDialogBuilder.formHint(activity.getString(R.string.neon_rate_as_app_05));
        rateDialogBuilder.formSubmitText(activity.getString(R.string.neon_rate_as_app_06));
        rateDialogBuilder.formCancelText(activity.getString(R.string.neon_rate_as_app_07));

        rateDialogBuilder.ratingBarColor(R.color.basic_basic_color_02);
        rateDialogBuilder.playstoreUrl("market://details?id=" + activity.getString(R.string.my_basic_package_name));

        // Only form submission is hooked; ActivityRateCallback handles the submitted text.
        rateDialogBuilder.onRatingBarFormSumbit(new ActivityRateCallback(activity));

        rateDialogBuilder.build().show();
    }
}
