package app.common;

import android.content.Intent;

/**
 * Builds intents for the share listeners.
 */
public class Interpolator {
    public static Intent newIntentWithExtra(String action, String key, String value) {
        return new Intent(action).putExtra(key, value);
    }
}
