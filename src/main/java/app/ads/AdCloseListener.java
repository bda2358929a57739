package app.ads;

/**
 * Told when the app-open ad flow ends, so the splash can go on.
 */
public interface AdCloseListener {
    void onAdClosed();
}
