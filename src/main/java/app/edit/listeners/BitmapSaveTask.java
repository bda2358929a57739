/*
 * Saves a snapshot of the neon editor's image container as a PNG and then opens the preview
 * screen. It runs on a worker thread, which NeonProcessCallback starts after showing the progress
 * layout. The view is copied through its drawing cache, written into a folder named after the app
 * under external storage, and handed to the media scanner. Only when the scan finishes does it
 * start ActivityPreviewPageNeonWe with the file path, finish the editor and hide the progress
 * layout. Any failure while writing shows a toast, hides the progress layout and ends the task
 * early.
 */
package app.edit.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageNeonWe;

import app.util.AppConstants;
import app.util.ScanCompletedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

/**
 * Background worker that saves a snapshot of the neon image container and opens the preview.
 */
public class BitmapSaveTask implements Runnable {
    /**
     * Editor that supplies the context, the view to capture and the progress layout, and that runs
     * the UI-thread steps, starts the preview and finishes itself.
     */
    public final ActivityEditNeonWe activity;

    public BitmapSaveTask(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Context context = activity.context;
        Bitmap bitmap = null;
        View container = activity.imageContainer;
        // The cache is enabled and built, copied into a new bitmap, and only then disabled. Any
        // exception here is swallowed and leaves bitmap null, so the compress call below throws
        // and the failure branch reports it.
        try {
            container.setDrawingCacheEnabled(true);
            container.buildDrawingCache(true);
            bitmap = Bitmap.createBitmap(container.getDrawingCache());
            container.setDrawingCacheEnabled(false);
        } catch (Exception ignored) {
        }
        String absolutePath = null, dateText = null;
        try {
            // The folder sits directly under the external storage root and takes the app_name
            // string as its name, so mkdir only needs to create that one level.
            File file = new File(Environment.getExternalStorageDirectory().toString(), context.getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdir();
            }
            long currentTime = System.currentTimeMillis();
            // The name uses day, month, two-digit year, hours, minutes and seconds, giving
            // IMG_dd_MM_yy_HH_mm_ss.png.
            SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yy_HH_mm_ss");
            dateText = sdf.format(currentTime);
            // Two saves within the same second get the same name, and FileOutputStream then
            // overwrites the earlier file.
            File file2 = new File(Environment.getExternalStorageDirectory().toString(), context.getString(R.string.app_name) + "/IMG_" + dateText + ".png");
            FileOutputStream out = new FileOutputStream(file2);
            // Closing in finally releases the stream even when compress or flush throws. The
            // quality value of 100 has no effect for PNG, which is lossless.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            absolutePath = file2.getAbsolutePath();
        } catch (Exception e) {
            // This runs on a worker thread, so the toast is posted to the UI thread. The editor
            // stays open with its work.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "Failed to Save", Toast.LENGTH_SHORT).show();
                    activity.progressLayout.setVisibility(View.GONE);
                }
            });
            return;
        }
        // absolutePath is assigned more than once, so it is not effectively final and the
        // anonymous classes below cannot capture it. This copy can be captured.
        String path = absolutePath;
        // The preview opens only after the scanner reports completion, so the file is indexed by
        // then. The callback moves to the UI thread before it touches any views.
        MediaScannerConnection.scanFile(context, new String[]{absolutePath}, null, new ScanCompletedListener(new AppConstants.ScanDoneCallback() {
            @Override
            public void onScanDone() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(new Intent(activity.context, ActivityPreviewPageNeonWe.class).putExtra("path", path));
                        activity.finish();
                        activity.progressLayout.setVisibility(View.GONE);
                    }
                });
            }
        }));
    }
}
