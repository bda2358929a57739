/*
 * Saves the current crop of the glitch crop page as a JPEG and opens the gallery-image editor on
 * it. A click first sets AppConstants.editMode to 1. Then, when aspectRatio is 0 or 1, it takes
 * the cropped bitmap and writes it into a temp folder under external storage. It stores the file's
 * absolute path in the ads AppConstants.imagePath field and starts ActivityEditGlitchGalImageWe.
 * For any other aspectRatio value only editMode changes and nothing is written or opened.
 */
package app.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageGlitchWe;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;

import app.photo.editor.state.AppConstants;

import java.io.File;
import java.io.FileOutputStream;

public class CropSaveListener implements View.OnClickListener {

    public final ActivityCropPageGlitchWe activity;

    public CropSaveListener(ActivityCropPageGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before either branch, so it changes even when the save later fails or aspectRatio
        // matches neither case.
        AppConstants.editMode = 1;
        if (activity.aspectRatio == 0) {
            Bitmap cropped = activity.cropView.getCroppedImage();
            // mkdir's result is not checked; if the folder cannot be made, opening the stream
            // below throws and the catch handles it.
            File file = new File(Environment.getExternalStorageDirectory() + "/temp/");
            file.mkdir();
            // The name is the click time in milliseconds, for example a time of 1234 gives
            // 1234.jpg.
            File file2 = new File(file, System.currentTimeMillis() + ".jpg");

            if (file2.exists()) {
                file2.delete();
            }

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                // Quality 100 is the top of compress's 0 to 100 range.
                cropped.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                // On a write error the crop page stays open and the editor is not started.
                e.printStackTrace();
                Toast.makeText(activity, "Failed to Save", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(activity, ActivityEditGlitchGalImageWe.class);
            // The path goes through a static field, not an intent extra; the intent itself carries
            // no data.
            app.ads.util.AppConstants.imagePath = file2.getAbsolutePath();
            activity.startActivity(intent);
        }

        // Same steps as the 0 case; one int cannot equal both 0 and 1, so at most one file is
        // written per click.
        if (activity.aspectRatio == 1) {

            Bitmap cropped = activity.cropView.getCroppedImage();

            File file = new File(Environment.getExternalStorageDirectory() + "/temp/");
            file.mkdir();

            File file2 = new File(file, System.currentTimeMillis() + ".jpg");

            if (file2.exists()) {
                file2.delete();
            }

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);

                cropped.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "Failed to Save", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(activity, ActivityEditGlitchGalImageWe.class);
            app.ads.util.AppConstants.imagePath = file2.getAbsolutePath();
            activity.startActivity(intent);
        }
    }
}
