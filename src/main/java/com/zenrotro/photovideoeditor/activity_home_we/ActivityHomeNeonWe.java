/*
 * Shows the neon home screen, hands its buttons to listener classes and loads a banner ad. A
 * gallery pick under request 10 is turned into a file path and sent to the crop page under request
 * 11. When the crop page answers, the bitmap it left in a static field becomes selectedBitmap and
 * the neon editor opens. The statics are how the picked image moves between these screens.
 */
package com.zenrotro.photovideoeditor.activity_home_we;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdView;
import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageNeonWe;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;

import app.home.listeners.NeonWeAdListener;
import app.home.listeners.NeonWeCreateListener;
import app.home.listeners.NeonWeGalleryListener;
import app.home.listeners.NeonWeLoadingListener;
import app.home.listeners.NeonWeToGlitchListener;
import app.util.AppConstants;

/**
 * Neon home. A photo picked here (request 10) goes to the crop page (request 11); the crop page's
 * bitmap then becomes selectedBitmap and the neon editor opens.
 */
public class ActivityHomeNeonWe extends AppCompatActivity {
    /**
     * Both crop fields are cleared before the crop page opens, so a bitmap left from an earlier
     * crop is never taken for the new one.
     */
    public static Bitmap selectedBitmap, croppedImage, croppedBitmap;
    /**
     * The URI of the last picked image.
     */
    public static Uri pendingImage;
    public Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_neon_we);
        findViewById(R.id.we_btn_neon_gallery).setOnClickListener(new NeonWeGalleryListener(this));
        findViewById(R.id.we_btn_neon_creation).setOnClickListener(new NeonWeCreateListener(this));
        findViewById(R.id.we_btn_neon_to_glitch).setOnClickListener(new NeonWeToGlitchListener(this));
        findViewById(R.id.we_btn_neon_home).setOnClickListener(new NeonWeLoadingListener(this));
        AdView adView = new AdView(this);
        ((FrameLayout) findViewById(R.id.we_neon_ad_view_container)).addView(adView);
        adView.setAdListener(new NeonWeAdListener(this));
    }

    public void handlePermissions() {
        // Asks for storage read and write under request code 100.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop stops the flow at that step.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 10) {
            pendingImage = data.getData();
            String path = AppConstants.pickedFilePath(this, pendingImage);
            croppedImage = croppedBitmap = null;
            // The crop page gets the file path in the "path" extra.
            startActivityForResult(new Intent(this, ActivityCropPageNeonWe.class).putExtra("path", path), 11);
        } else if (requestCode == 11) {
            // croppedImage is used when set, otherwise croppedBitmap; if the crop page set
            // neither, selectedBitmap is null.
            selectedBitmap = croppedImage != null ? croppedImage : croppedBitmap;
            startActivity(new Intent(this, ActivityEditNeonWe.class));
        }
    }
}
