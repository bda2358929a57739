package app.ads.util;

/**
 * The image that the glitch image editor opens: the glitch crop page and the live camera set it.
 */
public class AppConstants {
    public static String imagePath;
}
