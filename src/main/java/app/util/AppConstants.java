package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared values and sizing helpers. Sizes are given for a design 1080 px wide.
 */
public class AppConstants {
    public static int selectedTab = -1;
    public static String imagePath;

    /**
     * Sizes the view to width x height of a 1080 px wide design, scaled to the screen's width.
     */
    public static void resizeView(Context context, View view, int width, int height) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth * width / 1080;
        params.height = screenWidth * height / 1080;
        view.setLayoutParams(params);
    }

    /**
     * Fits the bitmap inside width x height, keeping its aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /**
     * The file path of a picked image: a gallery answer is a content uri whose path is in its DATA
     * column, a file uri gives its own path.
     */
    public static String pickedFilePath(Context context, Uri uri) {
        String path = uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    public interface ScanDoneCallback {
        void onScanDone();
    }
}
