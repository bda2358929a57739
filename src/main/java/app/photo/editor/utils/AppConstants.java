package app.photo.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Shared values and helpers of the photo editors.
 */
public class AppConstants {
    public static int selectedIndex;

    public static void setViewSize(Context context, View view, int width, int height) {
        app.util.AppConstants.resizeView(context, view, width, height);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return app.util.AppConstants.scaleBitmap(bitmap, width, height);
    }

    public interface ScanDoneCallback {
        void onDone();
    }
}
