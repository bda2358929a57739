/*
 * Click handler on the Neon home screen that starts ActivityLoading with a plain explicit intent
 * that carries no extras. It does not finish the Neon screen.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.ActivityLoading;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

/**
 * Listener dẫn vào ActivityLoading.
 */
public class NeonWeLoadingListener implements View.OnClickListener {
    public final ActivityHomeNeonWe activity;

    public NeonWeLoadingListener(ActivityHomeNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityLoading.class));
    }
}
