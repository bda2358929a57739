/*
 * Shows the image at the shared AppConstants.imagePath in a crop view locked to a square frame.
 * The save, rotate and back buttons get listener objects built around this activity. The system
 * back key instead opens a confirmation dialog: confirming starts the glitch home screen and
 * finishes this one, while cancelling only dismisses the dialog.
 */
package com.zenrotro.photovideoeditor.activity_crop_we;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.crop.CropGlitchActionListener;
import app.crop.CropRotateListener;
import app.crop.CropSaveListener;
import app.util.AppConstants;

public class ActivityCropPageGlitchWe extends AppCompatActivity {

    public CropImageView cropView;
    public int aspectRatio = 1;
    public ImageView back_crop_we, rotate_we, complete_we;
    public String imagePath;

    @Override
    public void onBackPressed() {
        showExitDialog(ActivityCropPageGlitchWe.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_page_glitch_we);
        complete_we = findViewById(R.id.we_btn_ok_new);
        back_crop_we = findViewById(R.id.we_btn_back_new);
        rotate_we = findViewById(R.id.WeRotateImage);
        cropView = findViewById(R.id.weCropImageViewGlitch);
        cropView.setAspectRatio(1, 1);
        // The 1:1 ratio is set first and then fixed, so the user cannot drag the frame out of a
        // square.
        cropView.setFixedAspectRatio(true);
        imagePath = AppConstants.imagePath;
        // decodeFile reads the file at full size and returns null if it cannot be decoded.
        cropView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        TextView info_text = findViewById(R.id.info_text);
        info_text.setText(getString(R.string.we_txt_header));
        complete_we.setOnClickListener(new CropSaveListener(ActivityCropPageGlitchWe.this));
        rotate_we.setOnClickListener(new CropRotateListener(ActivityCropPageGlitchWe.this));
        back_crop_we.setOnClickListener(new CropGlitchActionListener(ActivityCropPageGlitchWe.this));
    }

    /**
     * When mContext is null, no dialog is shown. The layout is inflated with no parent because the
     * dialog supplies its own window.
     */
    public void showExitDialog(final Activity mContext) {
        if (mContext != null) {
            View customView = LayoutInflater.from(mContext).inflate(R.layout.basic_menu_exit_dialog_02, null);
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(customView);
            // A cancelable dialog also closes on the back key, leaving the crop screen open.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RelativeLayout no = customView.findViewById(R.id.basic_btn_cancel_exit_dialog_02);
            no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            RelativeLayout yes = customView.findViewById(R.id.basic_btn_ok_exit_dialog_02);
            yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // Unlike the creation-list back handlers, this intent sets no flags.
                    startActivity(new Intent(ActivityCropPageGlitchWe.this, ActivityHomeGlitchWe.class));
                    finish();
                }
            });
            dialog.show();
            // Called after show() so the window exists; it spans the full width, and its height
            // fits the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
