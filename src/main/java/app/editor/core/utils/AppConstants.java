package app.editor.core.utils;

import android.content.Context;
import android.view.View;

/**
 * Shared values of the preview pages.
 */
public class AppConstants {
    public static String defaultMessage;

    public static void resizeView(Context context, View view, int width, int height) {
        app.util.AppConstants.resizeView(context, view, width, height);
    }
}
