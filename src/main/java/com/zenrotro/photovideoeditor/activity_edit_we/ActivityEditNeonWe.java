/*
 * Shows the bitmap picked on the neon home screen, scaled to fit the preview area, and lets the
 * user place a spiral overlay as two image layers, one behind and one in front of the photo. Once
 * layout has run, the bitmap is scaled and sized into the container, and a PersonSegmentTask is
 * started on a new thread while the progress layout is visible. Spiral thumbnails come from the
 * assets folder, and picking one loads the matching back and front images. The colour seekbar is
 * enabled only while a spiral is selected. Other classes reach the editor through its public
 * fields and the two static layer views.
 */
package com.zenrotro.photovideoeditor.activity_edit_we;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;
import com.zenrotro.photovideoeditor.class_neon_we.folder_view_we.neon_Seekbar_VC;

import app.util.AppConstants;
import app.edit.listeners.NeonSaveListener;
import app.edit.listeners.PersonSegmentTask;
import app.edit.listeners.GlitchHomeNavClick;
import app.edit.listeners.HomeNavClick;
import app.edit.listeners.CreationListGlitchNavClick;
import app.edit.listeners.CreationListNeonNavClick;
import app.edit.listeners.EditActionClick;
import app.filters.listener.FilterListener;
import app.neon.elements.ThumbAdapter;
import app.touch.scale.TouchHandler;
import core.image.filter.model.SpiralItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class ActivityEditNeonWe extends AppCompatActivity {

    /**
     * Holds the spiral thumbnail names, with "neon_none.webp" at position 0, which means "no
     * spiral"; its selectedIndex is updated on every pick.
     */
    public ThumbAdapter SpiralAdapter;
    /**
     * Set when the activity is constructed, so it always refers to this activity.
     */
    public Context context = this;
    public LinearLayout footerLayout;
    /**
     * Decoded from "neon_spiral/front/" for the current spiral, and set to null when position 0 is
     * picked.
     */
    public Bitmap frontBitmap;
    public ImageView backButton;
    public neon_Seekbar_VC colorSeekbar;
    public ImageView glitchHomeButton;
    public ImageView homeButton;
    public Bitmap baseBitmap;

    public RelativeLayout imageContainer;
    public ImageView mainPreview;
    public ImageView myGlitchButton;
    public ImageView myNeonButton;
    public ImageView okButton;
    /**
     * Starts as the static bitmap from the home screen; the post runnable in onCreate replaces it
     * with a copy scaled to the preview size.
     */
    public Bitmap previewBitmap = ActivityHomeNeonWe.selectedBitmap;
    public LinearLayout progressLayout;
    /**
     * Decoded from "neon_spiral/back/" for the current spiral, and set to null when position 0 is
     * picked.
     */
    public Bitmap backBitmap;
    public LinearLayout spiralLayout;
    public RecyclerView spiralRecycler;
    public ImageView spiralButton;
    public ImageView settingPreview;

    /**
     * Every bitmap in this list is recycled in onDestroy.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public Thread worker;

    /**
     * Static, so each onCreate overwrites these with the views of the newest instance.
     */
    public static ImageView backImage;
    public static ImageView frontImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_neon_we);
        settingPreview = findViewById(R.id.we_setting_preview);
        mainPreview = findViewById(R.id.we_set_main);
        progressLayout = findViewById(R.id.we_lay_progress);
        imageContainer = findViewById(R.id.we_lay_image);

        backImage = findViewById(R.id.we_set_back);

        frontImage = findViewById(R.id.we_set_front);

        spiralRecycler = findViewById(R.id.we_recycler_View_spiral);
        // Thumbnails scroll horizontally, left to right.
        spiralRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        spiralLayout = findViewById(R.id.we_lay_spiral);
        spiralButton = findViewById(R.id.we_btn_spiral);

        colorSeekbar = findViewById(R.id.we_seek_Spiral_Color);
        footerLayout = findViewById(R.id.we_lay_footer);
        // The bar stays disabled until a spiral other than position 0 is chosen.
        colorSeekbar.setEnabled(false);
        spiralLayout.setVisibility(View.GONE);
        this.spiralButton.setImageResource(R.drawable.we_image_02_3);
        // value range -100..100, the seekbar's max is the number of steps in it
        colorSeekbar.minValue = -100.0f;
        // This call uses whatever maxValue held before; the call after maxValue is set gives the
        // final step count. With step 0.5, for example, max becomes (100 - -100) / 0.5 = 400.
        colorSeekbar.setMax((int) ((colorSeekbar.maxValue - -100.0f) / colorSeekbar.step));
        colorSeekbar.maxValue = 100.0f;
        // With the range -100..100 and a step of 1, for example, max becomes 200.
        colorSeekbar.setMax((int) ((100.0f - colorSeekbar.minValue) / colorSeekbar.step));
        // A value of 0 is the midpoint of the -100..100 range.
        colorSeekbar.setProgressValue(0);
        AppConstants.resizeView(context, this.imageContainer, 988, 1224);
        AppConstants.resizeView(context, this.footerLayout, 1080, 190);
        AppConstants.resizeView(context, this.spiralRecycler, 1080, 180);

        glitchHomeButton = findViewById(R.id.we_glitch_home_btn);
        homeButton = findViewById(R.id.we_home_btn);
        myGlitchButton = findViewById(R.id.we_my_creation_glitch_btn);
        myNeonButton = findViewById(R.id.we_my_creation_neon_btn);
        backButton = findViewById(R.id.we_btn_back_new);
        okButton = findViewById(R.id.we_btn_ok_new);

        TextView headerText = findViewById(R.id.info_text);  // found header TextView by id

        headerText.setText(getString(R.string.we_txt_title_header_neon));

        glitchHomeButton.setOnClickListener(new GlitchHomeNavClick(this));
        homeButton.setOnClickListener(new HomeNavClick(this));
        myGlitchButton.setOnClickListener(new CreationListGlitchNavClick(this));
        myNeonButton.setOnClickListener(new CreationListNeonNavClick(this));
        backButton.setOnClickListener(new EditActionClick(this));
        okButton.setOnClickListener(new NeonSaveListener(this));
        // Deferred until after layout, because before then settingPreview reports a width and
        // height of 0 and the scaled bitmap would be empty.
        settingPreview.post(new Runnable() {
            @Override
            public void run() {
                // The scaled bitmap is also written back to the shared static field, so both now
                // refer to the same scaled image.
                previewBitmap = ActivityHomeNeonWe.selectedBitmap = AppConstants.scaleBitmap(ActivityHomeNeonWe.selectedBitmap,
                        settingPreview.getWidth(), settingPreview.getHeight());
                // Giving the container the bitmap's exact size makes the overlay layers line up
                // with the photo's edges.
                imageContainer.getLayoutParams().width = previewBitmap.getWidth();
                imageContainer.getLayoutParams().height = previewBitmap.getHeight();
                mainPreview.setImageBitmap(previewBitmap);
                // The progress layout is shown before the task starts, so it is visible for the
                // whole time the task runs.
                progressLayout.setVisibility(View.VISIBLE);
                new Thread(new PersonSegmentTask(ActivityEditNeonWe.this)).start();
            }
        });

        try {

            // Adding the "none" entry first keeps adapter position 0 as the clear action, ahead of
            // the asset thumbnails.
            ArrayList<String> spiralWebPFileName = new ArrayList<>();
            spiralWebPFileName.add("neon_none.webp");


            // If listing the assets throws, the catch below skips the adapter and the recycler
            // stays empty.
            spiralWebPFileName.addAll(Arrays.asList(this.getAssets().list("neon_spiral/thumb")));
            this.SpiralAdapter = new ThumbAdapter(ActivityEditNeonWe.this.context, spiralWebPFileName, new FilterListener() {
            @Override
                public void onFilterSelected(int pos, SpiralItem spiralItem) {

            }

            @Override
                public void onFilterAction(int position, Object spiralItem) {
                    InputStream inputStream = null;
                    if (position != 0) {
                        colorSeekbar.setEnabled(true);

                        String spiralFileName = (String) spiralItem;


                        String backImgPath = "neon_spiral/back/" + spiralFileName;
                        try {
                            inputStream = context.getAssets().open(backImgPath);
                        } catch (IOException unused) {
                        }
                        backBitmap = BitmapFactory.decodeStream(inputStream);
                        String frontPath = "neon_spiral/front/" + spiralFileName;
                        // Reset so that a failed front open cannot decode the back stream a second
                        // time.
                        inputStream = null;
                        try {
                            inputStream = context.getAssets().open(frontPath);
                        } catch (IOException unused2) {
                        }
                        frontBitmap = BitmapFactory.decodeStream(inputStream);
                        backImage.setImageBitmap(backBitmap);
                        frontImage.setImageBitmap(frontBitmap);

                    } else {
                        // Resource 0 clears each layer's drawable.
                        backImage.setImageResource(0);
                        frontImage.setImageResource(0);

                        colorSeekbar.setEnabled(false);

                        backBitmap = null;

                        frontBitmap = null;

                    }
                    // A full notifyDataSetChanged redraws every row, so the old highlight is
                    // removed and the new one is drawn.
                    ActivityEditNeonWe.this.SpiralAdapter.selectedIndex = position;
                    ActivityEditNeonWe.this.SpiralAdapter.notifyDataSetChanged();
                    // A new TouchHandler replaces the old one on the back layer after every pick,
                    // including "none"; the front layer gets no touch listener here.
                    backImage.setOnTouchListener(new TouchHandler(true));


                }
            });
            spiralRecycler.setAdapter(SpiralAdapter);

        } catch (IOException e) {
            e.printStackTrace();

        }


        // The listener receives the activity, so the bar can reach the editor's state.
        colorSeekbar.setNewOnSeekBarNeonChangeListener(new EditNeonChangeListener(this));

        // Toggles the spiral panel; the icon we_image_02_3 marks the hidden state, which matches
        // how onCreate first sets it up.
        spiralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spiralLayout.getVisibility() == View.VISIBLE) {
                    spiralLayout.setVisibility(View.GONE);
                    spiralButton.setImageResource(R.drawable.we_image_02_3);
                } else {
                    spiralLayout.setVisibility(View.VISIBLE);
                    spiralButton.setImageResource(R.drawable.we_image_02_2);
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The back key never closes the screen directly; it asks for confirmation first.
        showExitDialog(this);
    }

    /**
     * A null activity shows nothing.
     */
    public void showExitDialog(Activity activity) {

        if (activity != null) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.basic_menu_exit_dialog_02, null);
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogView);
            // Cancelable, so the back key closes the dialog the same way Cancel does.
            dialog.setCancelable(true);
            // A transparent window background lets the inflated layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            RelativeLayout btn_Cancel = dialogView.findViewById(R.id.basic_btn_cancel_exit_dialog_02);
            dialogView.findViewById(R.id.basic_btn_ok_exit_dialog_02).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // OK goes back to the neon home screen and finishes this editor so it is
                    // removed from the back stack.
                    ActivityEditNeonWe.this.startActivity(new Intent(ActivityEditNeonWe.this, ActivityHomeNeonWe.class));
                    finish();

                }
            });
            btn_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Set after show(), which would otherwise apply the dialog's default size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    @Override
    public void onDestroy() {
        // Recycles each bitmap in the list before gc is requested and the activity is torn down.
        for (Bitmap bitmap : this.bitmaps) {
            bitmap.recycle();
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * The colour bar's listener; the bar reads the editor through it.
     */
    public static class EditNeonChangeListener implements neon_Seekbar_VC.NeonSeekBarListener {
        public final ActivityEditNeonWe activity;

        public EditNeonChangeListener(ActivityEditNeonWe activity) {
            this.activity = activity;
        }
    }
}
