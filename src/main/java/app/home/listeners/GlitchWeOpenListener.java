package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

/**
 * GlitchWeOpenListener (trình nghe mở màn hình Glitch).
 * * Chịu trách nhiệm mở giao diện làm việc của phần mềm Glitch We.
 */
public class GlitchWeOpenListener implements View.OnClickListener {
    public final ActivityHome activity;

    public GlitchWeOpenListener(ActivityHome activity) {
        this.activity = activity;
    }

    /**
     * Opens the Glitch home screen without finishing this one. A null activity throws
     * NullPointerException on click, not at construction.
     */
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityHomeGlitchWe.class));
    }
}
