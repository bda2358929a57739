package app.ads;

import com.zenrotro.photovideoeditor.ActivitySplash;
import com.zenrotro.photovideoeditor.AppOpenManager;

/**
 * Moves the splash on when the app-open ad flow has not ended in time.
 */
public class SplashTimeoutRunnable implements Runnable {
    public final ActivitySplash activity;

    public SplashTimeoutRunnable(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Cleared first, as the close listener does, so a late ad close cannot navigate again.
        AppOpenManager.adCloseListener = null;
        activity.navigateNext(activity.getSharedPreferences("my_preferences", 0));
    }
}
