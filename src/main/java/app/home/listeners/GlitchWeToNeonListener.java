/*
 * Click handler on the Glitch home screen that starts the Neon home screen with a plain explicit
 * intent that carries no extras or flags. It does not finish the current activity.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

/**
 * Chịu trách nhiệm điều hướng (switch) từ màn hình Glitch sang Neon.
 */
public class GlitchWeToNeonListener implements View.OnClickListener {
    public final ActivityHomeGlitchWe activity;

    public GlitchWeToNeonListener(ActivityHomeGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ActivityHomeNeonWe.class);
        activity.startActivity(intent);
    }
}
