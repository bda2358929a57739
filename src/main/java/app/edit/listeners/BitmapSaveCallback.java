/*
 * Saves a bitmap from the capture renderer as a JPEG and opens it in the image editor. Everything
 * runs on the activity's UI thread. The file goes into a folder under external storage whose name
 * is built from two string resources. Only a successful write deletes the activity's temp file,
 * stores the saved path in AppConstants.imagePath and starts the editor; a failed write shows a
 * toast and stops.
 */
package app.edit.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import app.ads.util.AppConstants;
import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import lib.camera.capture.CaptureRenderer;

public class BitmapSaveCallback implements CaptureRenderer.BitmapCallback {
    public final EditGlitchGalCameraLiveClassWe activity;
    public BitmapSaveCallback(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }
    @Override
    public void onBitmapCaptured(Bitmap bitmap) {
        // The posted runnable does the compression and disk I/O too, so all of it runs on the main
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String rootPath = String.valueOf(Environment.getExternalStorageDirectory());
                final String appName = BitmapSaveCallback.this.activity.getResources().getString(R.string.WeAppNameGlitch);
                String folder = BitmapSaveCallback.this.activity.getResources().getString(R.string.live_folder);
                File saveDir = new File(rootPath + "/" + appName + "/" + folder);
                // The mkdirs result is not checked; if the folder can't be made, opening the
                // stream below throws and the catch handles it.
                saveDir.mkdirs();
                // The stamp resolves to seconds: day, month, two-digit year, then
                // hour:minute:second. Two captures in one second get the same name, and the delete
                // below lets the later one replace the earlier.
                SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyHH:mm:ss");
                Date now = new Date(System.currentTimeMillis());
                String fileName = BitmapSaveCallback.this.activity.getResources().getString(R.string.nameimage) + "_" + formatter.format(now) + ".jpg";
                File outFile = new File(saveDir, fileName);
                if (outFile.exists()) {
                    outFile.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(outFile);
                    // Quality 100 is the top JPEG setting; the boolean that compress returns is
                    // ignored.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing was saved: the camera stays open and the temp file is kept.
                    Toast.makeText(BitmapSaveCallback.this.activity, "Failed to Save", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This is reached only after the write succeeded.
                File temp = new File(BitmapSaveCallback.this.activity.tempFilePath);
                if (temp.exists()) {
                    temp.delete();
                }
                Intent intent = new Intent(BitmapSaveCallback.this.activity, ActivityEditGlitchGalImageWe.class);
                // The editor reads the path from this static field, so it is set before the
                // launch.
                AppConstants.imagePath = outFile.getAbsolutePath();
                BitmapSaveCallback.this.activity.startActivity(intent);
            }
        });
    }
}
