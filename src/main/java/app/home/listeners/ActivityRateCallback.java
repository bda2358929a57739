package app.home.listeners;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * Bộ gọi ngược (Callback) cho hộp thoại đánh giá.
 */
public class ActivityRateCallback implements d.c.a.d_2.a_2.a_3 {
    /**
     * Holds the home activity for the rating dialog; this class overrides nothing.
     */
    public final ActivityHome activity;

    public ActivityRateCallback(ActivityHome activity) {
        this.activity = activity;
    }
}
