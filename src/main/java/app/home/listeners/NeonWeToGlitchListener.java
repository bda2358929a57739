/*
 * Click handler on the Neon home screen that starts the Glitch home screen with a plain explicit
 * intent that carries no extras or flags. It does not finish the current activity.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

/**
 * Bộ lắng nghe chuyển đổi bối cảnh từ Neon sang Glitch.
 */
public class NeonWeToGlitchListener implements View.OnClickListener {
    public final ActivityHomeNeonWe activity;

    public NeonWeToGlitchListener(ActivityHomeNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityHomeGlitchWe.class));
    }
}
