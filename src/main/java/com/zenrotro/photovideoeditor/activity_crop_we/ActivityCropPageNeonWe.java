/*
 * Crops the image whose path arrives as the "path" intent extra, and hands the result to the neon
 * home screen through its static croppedImage field. Glide loads the image only after the crop
 * view is laid out, so it can be scaled to the view's measured size. The crop, rotate, back, done
 * and home buttons get listener objects built around this activity. When the crop view reports a
 * finished crop, the completion listener stores the bitmap, hides the progress layout, sets
 * RESULT_OK and finishes. The back key asks for confirmation before returning to the neon home
 * screen.
 */
package com.zenrotro.photovideoeditor.activity_crop_we;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;
import com.google.android.gms.ads.AdView;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.crop.CropNeonActionListener;
import app.crop.CropNeonCropListener;
import app.crop.CropNeonDoneListener;
import app.crop.CropNeonHomeListener;
import app.crop.CropNeonRotateListener;
import app.util.AppConstants;

public class ActivityCropPageNeonWe extends AppCompatActivity {
    public String imagePath;
    public CropImageView cropView;
    public ImageView back_crop_we, home_crop_we, rotate_we, crop_we, complete_we;

    public Context context = this;
    /**
     * Holds the scaled source image shown in the crop view, not the crop output, which goes to
     * ActivityHomeNeonWe.croppedImage.
     */
    public Bitmap croppedBitmap;
    /**
     * Hidden in onCreate and hidden again in the crop-complete callback.
     */
    public LinearLayout progressLayout;
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public void onBackPressed() {
        showExitDialog(ActivityCropPageNeonWe.this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_page_neon_we);

        adContainer = findViewById(R.id.we_neon_ad_view_container_new);
        adView = new AdView(this);
        adContainer.addView(adView);

        // getStringExtra returns null when the caller put no "path" extra.
        imagePath = getIntent().getStringExtra("path");
        back_crop_we = findViewById(R.id.we_btn_back_new);
        complete_we = findViewById(R.id.we_btn_ok_new);
        home_crop_we = findViewById(R.id.we_btn_home);
        rotate_we = findViewById(R.id.we_neon_btn_rotate);
        crop_we = findViewById(R.id.we_neon_btn_crop);
        cropView = findViewById(R.id.we_crop_Image_View);
        progressLayout = findViewById(R.id.we_lay_progress);
        progressLayout.setVisibility(View.GONE);

        TextView info_text = findViewById(R.id.info_text);
        info_text.setText(getString(R.string.we_txt_header));
        AppConstants.resizeView(context,cropView,990,1226);
        crop_we.setOnClickListener(new CropNeonCropListener(ActivityCropPageNeonWe.this));
        rotate_we.setOnClickListener(new CropNeonRotateListener(ActivityCropPageNeonWe.this));
        back_crop_we.setOnClickListener(new CropNeonActionListener(ActivityCropPageNeonWe.this));
        complete_we.setOnClickListener(new CropNeonDoneListener(ActivityCropPageNeonWe.this));
        home_crop_we.setOnClickListener(new CropNeonHomeListener(ActivityCropPageNeonWe.this));

        // Posting defers the load until the view has been laid out. Read before layout, getWidth
        // and getHeight would be 0 and the scaled bitmap would have no size to fit.
        cropView.post(new Runnable() {
            public void run() {
                // A CustomTarget, rather than an ImageView target, lets the code scale the bitmap
                // before passing it to the crop view.
                Glide.with(context).asBitmap().load(imagePath).into(new CustomTarget<Bitmap>() {
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is scaled to the crop view's measured width and height.
                        croppedBitmap = AppConstants.scaleBitmap(resource, cropView.getWidth(),
                                cropView.getHeight());
                        cropView.setImageBitmap(croppedBitmap);
                    }

                    // A failed load leaves the crop view empty and shows no message.
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        });
        cropView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult result) {
                // The crop output is handed over through a static field, so it is read after this
                // activity finishes.
                ActivityHomeNeonWe.croppedImage = result.getBitmap();
                progressLayout.setVisibility(View.GONE);
                // RESULT_OK tells a caller that started this screen for a result that a crop is
                // waiting in croppedImage.
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    /**
     * The same confirmation dialog as the glitch crop page, except that confirming returns to the
     * neon home screen.
     */
    public void showExitDialog(final Activity mContext) {
        if (mContext != null) {
            View customView = LayoutInflater.from(mContext).inflate(R.layout.basic_menu_exit_dialog_02, null);
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(customView);
            dialog.setCancelable(true);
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
                    // Starts the neon home screen with no intent flags and then finishes this crop
                    // screen.
                    startActivity(new Intent(ActivityCropPageNeonWe.this, ActivityHomeNeonWe.class));
                    finish();
                }
            });
            dialog.show();
            // Applied after show() so the window exists; the dialog spans the full width, and its
            // height fits the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
