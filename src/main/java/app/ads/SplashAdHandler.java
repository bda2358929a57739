package app.ads;

import android.content.SharedPreferences;

import com.zenrotro.photovideoeditor.ActivitySplash;
import com.zenrotro.photovideoeditor.AppOpenManager;

/**
 * Moves the splash on once the app-open ad flow ends.
 */
public class SplashAdHandler implements AdCloseListener {
    public final ActivitySplash activity;
    public final SharedPreferences sharedPreferences;

    public SplashAdHandler(ActivitySplash activity, SharedPreferences sharedPreferences) {
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void onAdClosed() {
        // Cleared first, so a later ad close cannot navigate again.
        AppOpenManager.adCloseListener = null;
        activity.navigateNext(sharedPreferences);
    }
}
