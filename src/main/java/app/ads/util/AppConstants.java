package app.ads.util;

import android.content.Context;
import android.view.View;

/**
 * Shared values and sizing helpers of the ads and editor screens.
 */
public class AppConstants {
    public static String imagePath;

    public static void setViewWidthHeight(Context context, View view, int width, int height) {
        app.util.AppConstants.resizeView(context, view, width, height);
    }

    /**
     * Square of the given size.
     */
    public static void setViewSize(Context context, View view, int size) {
        app.util.AppConstants.resizeView(context, view, size, size);
    }
}
