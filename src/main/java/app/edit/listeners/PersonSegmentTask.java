/*
 * Cuts the person out of the neon editor's preview bitmap on a worker thread. It first makes sure
 * both model files exist under the app's private "modle" folder, copying any missing one from the
 * assets. It then initialises the native model, which writes a per-pixel mask for the whole image.
 * The mask is composited over the preview so that only masked pixels survive. The result is stored
 * in baseBitmap and then shown, with the progress layout hidden, on the UI thread.
 */
package app.edit.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;
import com.xpro.camera.lite.utils.NcnnModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Native segmentation worker for neon editor.
 */
public class PersonSegmentTask implements Runnable {
    public final ActivityEditNeonWe activity;

    public PersonSegmentTask(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NcnnModel model = new NcnnModel();
        final String[] modelFiles = {"person.bin", "person.proto"};
        String modelDir = activity.getFilesDir().getAbsolutePath() + "/modle";
        File dir = new File(modelDir);
        // mkdirs also creates any missing parent folders.
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        // Copy the model files out of the assets when they are missing
        for (int index = 0; index < 2; index++) {
            try {
                String fileName = modelFiles[index];
                String filePath = modelDir + "/" + fileName;
                File modelFile = new File(filePath);
                if (!modelFile.exists()) {
                    InputStream input = activity.getAssets().open("modle/" + fileName);
                    FileOutputStream output = new FileOutputStream(modelDir + "/" + fileName);
                    int bytesRead;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at the end of the asset. Each pass writes only the bytesRead
                    // bytes just filled, not the whole 1024-byte buffer.
                    while ((bytesRead = input.read(buffer)) != -1) {
                        output.write(buffer, 0, bytesRead);
                    }
                    output.close();
                    input.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        String protoPath = modelDir + "/person.proto";
        String binPath = modelDir + "/person.bin";
        // InitPerson takes the proto path first and the bin path second.
        model.InitPerson(protoPath, binPath);
        // The rectangle spans the whole bitmap, from (0, 0) to its full width and height.
        int[] rect = {0, 0, activity.previewBitmap.getWidth(), activity.previewBitmap.getHeight()};
        int width = activity.previewBitmap.getWidth();
        int height = activity.previewBitmap.getHeight();
        // Holds one ARGB int per pixel for the native call to fill. A 720 x 1280 preview needs
        // 921,600 entries.
        int[] maskPixels = new int[width * height];
        model.GetPersonRectRefineContour(activity.previewBitmap, rect, maskPixels);
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A stride equal to the width means the rows are packed with no gaps.
        mask.setPixels(maskPixels, 0, width, 0, 0, width, height);
        // Both bitmaps are scaled to the size they already have, so the photo and the mask line up
        // pixel for pixel.
        Bitmap scaledSource = Bitmap.createScaledBitmap(activity.previewBitmap, width, height, true);
        Bitmap scaledMask = Bitmap.createScaledBitmap(mask, width, height, true);
        Bitmap result = Bitmap.createBitmap(scaledMask.getWidth(), scaledMask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN keeps the pixels already drawn, scaled by the alpha of what is drawn next. The
        // photo therefore has to be drawn first and the mask second: mask alpha 0 makes a pixel
        // transparent and 255 leaves it unchanged. Swapping the two draws would keep the mask
        // instead.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(scaledSource, 0, 0, null);
        canvas.drawBitmap(scaledMask, 0, 0, paint);
        paint.setXfermode(null);
        // baseBitmap is set before the UI runnable is posted, so that runnable reads the finished
        // result.
        activity.baseBitmap = result;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.settingPreview.setImageBitmap(activity.baseBitmap);
                activity.progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
