package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

/**
 * NeonWeOpenListener (trình nghe mở màn hình Neon).
 * * Chịu trách nhiệm mở giao diện làm việc của phần mềm Neon We.
 */
public class NeonWeOpenListener implements View.OnClickListener {
    public final ActivityHome activity;

    public NeonWeOpenListener(ActivityHome activity) {
        this.activity = activity;
    }

    /**
     * Opens the Neon home screen without finishing this one. A null activity throws
     * NullPointerException on click, not at construction.
     */
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityHomeNeonWe.class));
    }
}
