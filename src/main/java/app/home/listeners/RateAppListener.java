package app.home.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

import java.util.Objects;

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
     * Every builder field is set before the dialog is built from it and shown. A null activity
     * throws NullPointerException before anything is built.
     */
    @Override
    public void onClick(View view) {
        int value = ActivityHome.mode;
        Objects.requireNonNull(activity);

        d.c.a.d_2.a_2 rateDialogBuilder = new d.c.a.d_2.a_2(activity);
        rateDialogBuilder.q = 3.0f;

        rateDialogBuilder.b = activity.getString(R.string.neon_rate_as_app_01) + " " + activity.getString(R.string.app_name) + "?";

        rateDialogBuilder.l = R.color.basic_color_static_02;
        rateDialogBuilder.c = activity.getString(R.string.neon_rate_as_app_02);

        rateDialogBuilder.d_4 = activity.getString(R.string.neon_rate_as_app_03);

        rateDialogBuilder.j = R.color.basic_button_color_static_01;
        rateDialogBuilder.k = R.color.basic_color_static_02;

        rateDialogBuilder.f = activity.getString(R.string.neon_rate_as_app_04);
        rateDialogBuilder.i = activity.getString(R.string.neon_rate_as_app_05);
        rateDialogBuilder.g = activity.getString(R.string.neon_rate_as_app_06);
        rateDialogBuilder.h = activity.getString(R.string.neon_rate_as_app_07);

        rateDialogBuilder.m = R.color.basic_basic_color_02;
        // This link takes its id from a string resource rather than getPackageName(), unlike the
        // share link, so the two ids can differ.
        rateDialogBuilder.e = "market://details?id=" + activity.getString(R.string.my_basic_package_name);

        rateDialogBuilder.p = new ActivityRateCallback(activity);

        new d.c.a.d_2(rateDialogBuilder.a, rateDialogBuilder).show();
    }
}
