package app.ads;

import android.content.Context;

import com.zenrotro.photovideoeditor.ActivitySplash;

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
        // Goes on as the close listener does, which also keeps a late ad close from navigating again.
        new SplashAdHandler(activity, activity.getSharedPreferences("my_preferences", Context.MODE_PRIVATE)).onAdClosed();
    }
}
