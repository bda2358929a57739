package app.photo.editor.utils;

/**
 * Shared value of the photo editors: the live camera's capture resets it to 0.
 */
public class AppConstants {
    public static int selectedIndex;
}
