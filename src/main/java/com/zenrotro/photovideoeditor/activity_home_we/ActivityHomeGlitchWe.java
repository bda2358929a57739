/*
 * Shows the glitch home screen, hands each of its four buttons to a listener class, and loads a
 * banner ad into a frame. Permission answers for requests 101, 202 and 403 run the matching action
 * again, but only when every requested permission was granted. A gallery pick under request 12
 * stores the file's path in AppConstants.imagePath before the crop page opens, and the crop page
 * reads nothing from the intent.
 */
package com.zenrotro.photovideoeditor.activity_home_we;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageGlitchWe;

import app.home.listeners.GlitchWeAdListener;
import app.home.listeners.GlitchWeCreateListener;
import app.home.listeners.GlitchWeCreationCallback;
import app.home.listeners.GlitchWeEditListener;
import app.home.listeners.GlitchWeGalleryListener;
import app.home.listeners.GlitchWePermissionCallback;
import app.home.listeners.GlitchWeToNeonListener;
import app.util.AppConstants;

/**
 * Glitch home: live camera, a photo from the gallery (picked under request 12, then cropped), my
 * creations and the switch to neon. Its statics tell the glitch screens what is being edited.
 */
public class ActivityHomeGlitchWe extends AppCompatActivity {
    /**
     * Statics read across the glitch screens; the two editors set editMode to 1 or 2 before
     * opening the preview.
     */
    public static int editMode, mediaType, cameraMode, selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_glitch_we);
        findViewById(R.id.we_btn_glitch_camera).setOnClickListener(new GlitchWeEditListener(this));
        findViewById(R.id.we_btn_glitch_gallery).setOnClickListener(new GlitchWeCreateListener(this));
        findViewById(R.id.we_btn_glitch_creation).setOnClickListener(new GlitchWeGalleryListener(this));
        findViewById(R.id.we_btn_glitch_to_neon).setOnClickListener(new GlitchWeToNeonListener(this));
        // The ad view is created in code, added to the container, and given a listener that holds
        // this activity.
        AdView adView = new AdView(this);
        ((FrameLayout) findViewById(R.id.we_glitch_ad_view_container)).addView(adView);
        adView.setAdListener(new GlitchWeAdListener(this));
    }

    /**
     * Picks an image from the gallery once the permissions are there.
     */
    public void handlePermissions() {
        // The request code 12 is the one onActivityResult waits for.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*"), 12);
    }

    /**
     * Once everything asked is granted, goes on with what asked for it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starting from "length > 0" makes an empty answer count as refused; for example, {} and
        // {GRANTED, DENIED} both give false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted && requestCode == 101) {
            // The camera action is run again with a null view, as if its button had been clicked.
            new GlitchWeEditListener(this).onClick(null);
        } else if (granted && requestCode == 202) {
            new GlitchWeCreationCallback(this).onGranted();
        } else if (granted && requestCode == 403) {
            new GlitchWePermissionCallback(this).onGranted();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, and a cancelled pick, is ignored.
        if (requestCode != 12 || resultCode != RESULT_OK) {
            return;
        }
        // data is used without a null check, so a RESULT_OK answer must carry an intent with the
        // picked URI.
        AppConstants.imagePath = AppConstants.pickedFilePath(this, data.getData());
        startActivity(new Intent(this, ActivityCropPageGlitchWe.class));
    }
}
