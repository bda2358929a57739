/*
 * Previews one saved neon image whose file path comes from the "path" extra, loading it with Glide
 * and wiring the share and delete buttons. The back, home and my-creations buttons are wired
 * before the path is checked, so they are set up even when a missing path closes the screen. Back
 * returns to the neon home screen.
 */
package com.zenrotro.photovideoeditor.activity_preview_we;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

import app.preview.click.NeonBackClickListener;
import app.preview.click.GoHomeListener;
import app.preview.click.GoCreationListListener;
import app.preview.click.NeonShareClickListener;
import app.preview.click.DeleteDialogListener;
import app.util.AppConstants;

public class ActivityPreviewPageNeonWe extends AppCompatActivity {
    public Context context = this;
    public ImageView backButton;
    public ImageView deleteButton;
    public String filePath;
    public ImageView homeButton;
    public ImageView myCreationButton;
    public ImageView previewImage;
    public ImageView shareButton;

    /**
     * CLEAR_TOP clears any activities above an existing home instance in the task, and finish
     * removes this screen as well.
     */
    public void onBackPressed() {
        Intent backToHomeIntent = new Intent(this, ActivityHomeNeonWe.class);
        backToHomeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backToHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backToHomeIntent);
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_page_neon_we);

        this.backButton = findViewById(R.id.we_btn_back_new);
        this.homeButton = findViewById(R.id.we_btn_home_new);
        this.myCreationButton = findViewById(R.id.we_btn_my_creation);
        ((TextView) findViewById(R.id.info_text)).setText(getString(R.string.we_Share_Photo));
        this.backButton.setOnClickListener(new NeonBackClickListener(this));
        this.homeButton.setOnClickListener(new GoHomeListener(this));
        this.myCreationButton.setOnClickListener(new GoCreationListListener(this));

        this.filePath = getIntent().getStringExtra("path");
        // A null or empty path ends the screen. The toast still shows because finish only
        // schedules the closing, and the return keeps the share, delete and image setup from
        // running.
        if (filePath == null || filePath.length() <= 0) {
            finish();
            Toast.makeText(this.context, "issue occur", Toast.LENGTH_SHORT).show();
            return;
        }
        this.shareButton = findViewById(R.id.ff_btn_share_neon);
        this.deleteButton = findViewById(R.id.ff_btn_delete_neon);
        this.previewImage = findViewById(R.id.we_setting_preview);
        this.shareButton.setOnClickListener(new NeonShareClickListener(this));
        this.deleteButton.setOnClickListener(new DeleteDialogListener(this));
        AppConstants.resizeView(this.context, this.deleteButton, 438, 162);
        AppConstants.resizeView(this.context, this.shareButton, 438, 162);
        // Glide loads the file path string into the preview asynchronously.
        Glide.with(this.context).load(this.filePath).into(this.previewImage);
    }
}
