package app.editor.ads.util;

/**
 * Shared value read by the splash screen.
 */
public class AppConstants {
    public static String value;
}
