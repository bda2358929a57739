/*
 * Decodes the image at AppConstants.imagePath, builds a RenderPipeline sized to it and renders it
 * into editArea, then hands this activity to the listeners of the back, save, three tab and three
 * move buttons. applyMoveOption swaps the pipeline's filter chain for a single GlitchMoveNode. The
 * back key brings up an exit dialog. SaveTask writes resultBitmap on a background thread, then
 * opens the glitch preview with the saved path, or on failure shows a toast and re-enables the
 * save button.
 */
package com.zenrotro.photovideoeditor.activity_edit_we;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import app.ads.util.AppConstants;
import app.edit.listeners.ImageActionListener;
import app.edit.listeners.ImageExportListener;
import app.edit.listeners.ImageTabOneListener;
import app.edit.listeners.ImageTabThreeListener;
import app.edit.listeners.ImageTabTwoListener;
import app.edit.listeners.MoveOptionOneListener;
import app.edit.listeners.MoveOptionThreeListener;
import app.edit.listeners.MoveOptionTwoListener;
import glitch.effect.GlitchMoveNode;
import lib.gpu.image.pipeline.RenderPipeline;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Glitch editor for a still image: the crop page and the live camera leave its path in
 * AppConstants.imagePath. The image goes through the render pipeline into editArea; save writes
 * what editArea shows under the glitch folder and opens the preview.
 */
public class ActivityEditGlitchGalImageWe extends AppCompatActivity {
    public ImageView editArea;
    public RenderPipeline pipeline;
    /**
     * It must be set before SaveTask runs: if it is null, compress throws inside the try, the
     * catch returns null and the failure toast shows.
     */
    public Bitmap resultBitmap;
    public View saveButton, firstTab, secondTab, thirdTab, firstPanel, secondPanel, thirdPanel, topBar, middleBar, bottomBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_glitch_gal_image_we);
        editArea = findViewById(R.id.we_edit_area);
        // decodeFile returns null when the path is unset or cannot be decoded, and the next line
        // then throws, so imagePath must name a readable image before this screen starts.
        Bitmap image = BitmapFactory.decodeFile(AppConstants.imagePath);
        // The pipeline is sized to the image's own pixels, not to editArea.
        pipeline = new RenderPipeline(editArea, image.getWidth(), image.getHeight());
        pipeline.render(image);
        saveButton = findViewById(R.id.we_btn_ok_new);
        firstTab = findViewById(R.id.we_tab_1);
        secondTab = findViewById(R.id.we_tab_2);
        thirdTab = findViewById(R.id.we_tab_3);
        firstPanel = findViewById(R.id.we_panel_1);
        secondPanel = findViewById(R.id.we_panel_2);
        thirdPanel = findViewById(R.id.we_panel_3);
        topBar = findViewById(R.id.we_top_bar);
        middleBar = findViewById(R.id.we_middle_bar);
        bottomBar = findViewById(R.id.we_bottom_bar);
        findViewById(R.id.we_btn_back_new).setOnClickListener(new ImageActionListener(this));
        saveButton.setOnClickListener(new ImageExportListener(this));
        firstTab.setOnClickListener(new ImageTabOneListener(this));
        secondTab.setOnClickListener(new ImageTabTwoListener(this));
        thirdTab.setOnClickListener(new ImageTabThreeListener(this));
        findViewById(R.id.we_btn_move_1).setOnClickListener(new MoveOptionOneListener(this));
        findViewById(R.id.we_btn_move_2).setOnClickListener(new MoveOptionTwoListener(this));
        findViewById(R.id.we_btn_move_3).setOnClickListener(new MoveOptionThreeListener(this));
    }

    /**
     * The glitch's move replaces the filter chain of the image.
     */
    public void applyMoveOption(int mode, int option) {
        // Clearing first keeps moves from stacking: picking option 2 after option 1 leaves only
        // the option-2 node.
        pipeline.filters.clear();
        pipeline.filters.add(new GlitchMoveNode(mode, option));
    }

    /**
     * Half alpha marks a disabled view. SaveTask's failure path calls this with true to restore
     * the button.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never closes the editor by itself;
        // only the dialog's OK does.
        showOptions(this);
    }

    /**
     * The exit question: cancel stays, OK opens the glitch home and closes the editor.
     */
    public void showOptions(Activity activity) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.basic_menu_exit_dialog_02, null);
        final Dialog dialog = new Dialog(activity);
        // Window features must be requested before setContentView, or Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // A transparent window background lets the layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogView.findViewById(R.id.basic_btn_cancel_exit_dialog_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.basic_btn_ok_exit_dialog_02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The editor finishes after starting glitch home, so back from home does not
                // return here.
                startActivity(new Intent(ActivityEditGlitchGalImageWe.this, ActivityHomeGlitchWe.class));
                finish();
            }
        });
        dialog.show();
        // Set after show, so the shown window spans the screen's width and is as tall as its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Writes resultBitmap as a JPEG under the glitch folder, then previews it as an image.
     */
    public class SaveTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            // The folder sits directly under the external storage root and is named by a string
            // resource. mkdirs returns false when it already exists, and that result is ignored.
            File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.WeAppNameGlitch));
            folder.mkdirs();
            // The millisecond timestamp gives each save its own file name.
            File file = new File(folder, getString(R.string.nameimage) + "_" + System.currentTimeMillis() + ".jpg");
            // Try-with-resources closes the stream on both paths. Any exception, a null
            // resultBitmap included, makes the task return null.
            try (FileOutputStream out = new FileOutputStream(file)) {
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return file.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String path) {
            if (path == null) {
                // Nothing was saved: the editor stays open and its save button works again.
                Toast.makeText(ActivityEditGlitchGalImageWe.this, "Failed to Save", Toast.LENGTH_SHORT).show();
                setViewEnabled(saveButton, true);
                return;
            }
            // Reset to 0 before the preview opens, as CreationClickListener does for photos.
            ActivityHomeGlitchWe.editMode = 0;
            // Uri.parse on a bare absolute path gives a uri with no scheme, sent as ImagePathUri
            // just as the gallery does. The editor is not finished, so back from the preview comes
            // here.
            startActivity(new Intent(ActivityEditGlitchGalImageWe.this, ActivityPreviewPageGlitchWe.class).putExtra("ImagePathUri", Uri.parse(path)));
        }
    }
}
