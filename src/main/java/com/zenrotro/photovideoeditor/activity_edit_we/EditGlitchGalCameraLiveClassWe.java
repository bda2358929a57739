/*
 * Runs a live camera screen whose preview feeds a RenderPipeline holding one EffectRenderer; the
 * activity keeps two RenderNode layers in that renderer and swaps both whenever a glitch or an
 * effect is chosen. onCreate wires the views and the glitch list, opens the camera as the
 * pipeline's source, then clicks the mode-one button so a mode shows without a tap. Its public
 * fields are shared with the listener classes, each of which is handed this activity. Recording
 * runs through recordingState, isRecording, a timer Runnable on the handler, and stopRecording,
 * which saves the clip and opens the preview. A video picked under videoRequestCode is passed on
 * to the video editor.
 */
package com.zenrotro.photovideoeditor.activity_edit_we;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import app.edit.listeners.CameraSwitchListener;
import app.edit.listeners.CaptureClickListener;
import app.edit.listeners.EffectListClick;
import app.edit.listeners.FlashToggleListener;
import app.edit.listeners.ModeOneClick;
import app.edit.listeners.RecordToggleListener;
import app.edit.listeners.MuteToggleClick;
import app.edit.listeners.OverlayToggleClick;
import app.edit.listeners.RecordStartClick;
import app.edit.listeners.VideoPickClick;
import app.filters.listener.FilterListener;
import app.gallery.ui.EffectAdapter;
import app.gallery.ui.FilterAdapter;
import app.photo.editor.effects.EffectItem;
import core.image.filter.model.SpiralItem;
import lib.camera.capture.CameraRecorder;
import lib.gpu.image.pipeline.EffectRenderer;
import lib.gpu.image.pipeline.RenderNode;
import lib.gpu.image.pipeline.RenderPipeline;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Glitch live camera. The camera's preview goes through the render pipeline, whose effect
 * renderer lays the chosen look over it: in mode one a glitch mode with the chosen effect on top,
 * in mode two the effect alone. It takes photos, records clips and picks a video for the video
 * editor.
 */
public class EditGlitchGalCameraLiveClassWe extends AppCompatActivity {
    /**
     * Static, so the last tapped effect's position outlives this activity and is there when the
     * screen opens again in the same process; onFilterAction writes both fields.
     */
    public static int lastScrollPosition;
    public static int lastScrollOffset;
    /**
     * FilterClickListener sets it to 1 once a glitch mode is tapped.
     */
    public static int glitchModePicked;

    /**
     * Id handed to openCamera in onCreate; it starts at 0.
     */
    public int cameraId = 0;
    /**
     * Null after releaseCamera until openCamera runs again; stopRecording checks for this, and
     * turnFlashOff needs it non-null.
     */
    public CameraRecorder camera;
    public Camera.Parameters cameraParameters;
    public boolean flashOn;
    /**
     * Read by openCamera, so a camera opened again keeps the current mute choice.
     */
    public boolean muted;
    public ImageView flashButton, muteIcon, compareButton;

    public boolean isRecording;
    /**
     * 0 while idle; 1 from the record button's start until stopRecording().
     */
    public int recordingState;
    public int recordSeconds;
    public long recordStartTime;
    /**
     * Built while the activity is constructed, so it posts to the main thread and timerRunnable
     * may touch views.
     */
    public Handler handler = new Handler();
    public TextView recordHint, recordIndicator, recordButton, stopButton;
    public LinearLayout toolsPanel;
    public Animation blinkAnimation;

    public RenderPipeline pipeline;
    public String tempFilePath;

    public int currentMode;
    public RecyclerView effectsRecycler, glitchList;
    public View glitchIndicator, effectIndicator;
    public TextView glitchTitle, effectTitle;
    public ArrayList<EffectItem> effectItems;
    public int[] effectIds, glitchThumbs;
    /**
     * Holds one default SpiralItem per glitch thumbnail; onCreate fills it.
     */
    public ArrayList<SpiralItem> glitchItems = new ArrayList<>();
    public EffectAdapter effectAdapter;
    public int scrollOffset;

    /**
     * True while the compare button shows the base layer in place of the mode's layers.
     */
    public Boolean showingOriginal = false;
    /**
     * modeTwoSettings starts null, so until an effect is tapped, mode one's top layer is a
     * RenderNode built from null.
     */
    public SpiralItem modeOneSettings, modeTwoSettings;
    public EffectRenderer effectRenderer = new EffectRenderer();
    /**
     * Both are null until showLayers first runs.
     */
    public RenderNode layerTop, layerBottom;
    /**
     * A node built with no item; showLayers removes it together with the two mode layers, so it
     * never stays under a newly chosen look.
     */
    public RenderNode layerBase = new RenderNode(null);
    /**
     * onActivityResult only acts on results that carry this code.
     */
    public int videoRequestCode = 1;

    /**
     * Counts the clip's seconds into the blinking indicator, once a second while recording.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is floored to whole seconds: with a start at 10000 ms and a current
            // time of 13450 ms, 3450 / 1000 gives 3, and 3000 ms is shown.
            recordSeconds = (int) ((SystemClock.uptimeMillis() - recordStartTime) / 1000);
            recordIndicator.setText(ActivityPreviewPageGlitchWe.formatTime(recordSeconds * 1000L));
            // Reposting itself keeps the count running until stopRecording or onDestroy removes
            // the callback.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * The glitch list calls onFilterSelected, the effect list onFilterAction.
     */
    public FilterListener effectClickListener = new FilterListener() {
        @Override
        public void onFilterSelected(int position, SpiralItem filter) {
            // The glitch is kept so that refreshModeOneEffects can show it again after the lists
            // are switched.
            modeOneSettings = filter;
            applyModeOne(modeOneSettings);
        }

        @Override
        public void onFilterAction(int position, Object effect) {
            // Reopening the effect list scrolls back to the last tapped effect.
            lastScrollPosition = position;
            lastScrollOffset = position;
            // The effect list must pass a SpiralItem here; any other object throws
            // ClassCastException.
            modeTwoSettings = (SpiralItem) effect;
            // Mode two drops the glitch layer and shows the effect alone.
            applyModeTwo(modeTwoSettings);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_glitch_gal_camera_live_we);
        // The effect lists of both editors share one chosen mark; each editor starts unmarked.
        EffectAdapter.selectedPosition = 0;
        flashButton = findViewById(R.id.we_btn_flash);
        muteIcon = findViewById(R.id.we_btn_mute);
        compareButton = findViewById(R.id.we_btn_compare);
        recordHint = findViewById(R.id.we_txt_record_hint);
        recordIndicator = findViewById(R.id.we_txt_record_time);
        recordButton = findViewById(R.id.we_btn_record);
        stopButton = findViewById(R.id.we_btn_stop);
        toolsPanel = findViewById(R.id.we_lay_tools);
        effectsRecycler = findViewById(R.id.we_recycler_effects);
        glitchList = findViewById(R.id.we_recycler_glitch);
        glitchIndicator = findViewById(R.id.we_view_mode_one);
        effectIndicator = findViewById(R.id.we_view_effects);
        glitchTitle = findViewById(R.id.we_txt_mode_title);
        effectTitle = findViewById(R.id.we_txt_effects_title);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.we_blink);
        // A file named we_capture.jpg inside the app's cache directory.
        tempFilePath = new File(getCacheDir(), "we_capture.jpg").getPath();

        // These resource arrays give the thumbnails of the two lists; the glitch array's length
        // sets how many glitch items are made.
        effectIds = EffectAdapter.drawableIds(this, R.array.we_effects);
        glitchThumbs = EffectAdapter.drawableIds(this, R.array.we_glitches);
        for (int i = 0; i < glitchThumbs.length; i++) {
            glitchItems.add(new SpiralItem());
        }
        // FilterAdapter.selectedPosition is static, so the screen starts on the glitch picked
        // last; it must be below glitchThumbs.length or get throws.
        modeOneSettings = glitchItems.get(FilterAdapter.selectedPosition);

        // The pipeline must exist before openCamera, because openCamera calls pipeline.setSource.
        pipeline = new RenderPipeline(findViewById(R.id.we_camera_preview), 720, 720);
        pipeline.filters.add(effectRenderer);
        openCamera(cameraId);

        flashButton.setOnClickListener(new FlashToggleListener(this));
        muteIcon.setOnClickListener(new MuteToggleClick(this));
        compareButton.setOnClickListener(new OverlayToggleClick(this));
        recordButton.setOnClickListener(new RecordToggleListener(this));
        stopButton.setOnClickListener(new RecordStartClick(this));
        findViewById(R.id.we_btn_switch).setOnClickListener(new CameraSwitchListener(this));
        findViewById(R.id.we_btn_video).setOnClickListener(new VideoPickClick(this));
        findViewById(R.id.we_btn_capture).setOnClickListener(new CaptureClickListener(this));
        findViewById(R.id.we_btn_effects).setOnClickListener(new EffectListClick(this));
        View modeOneButton = findViewById(R.id.we_btn_mode_one);
        modeOneButton.setOnClickListener(new ModeOneClick(this));
        // Running ModeOneClick at once puts a mode on the preview before the user taps anything.
        modeOneButton.performClick();
    }

    public void openCamera(int id) {
        // Each call builds a new recorder for the given id, copies the mute flag to it and makes
        // it the pipeline's source.
        camera = new CameraRecorder(id);
        camera.setMuted(muted);
        pipeline.setSource(camera);
    }

    public void releaseCamera() {
        // The null check makes repeated calls harmless, and clearing the field lets stopRecording
        // see that no camera is open.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void turnFlashOff() {
        // The parameters are read, changed and written back, so any other settings the camera
        // holds are kept.
        cameraParameters = camera.getParameters();
        cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(cameraParameters);
        flashOn = false;
    }

    /**
     * The record button's start, which RecordStartClick carries out.
     */
    public void startRecording(EditGlitchGalCameraLiveClassWe activity) {
        // Set before the click runs, so the state is already 1 while RecordStartClick handles the
        // click.
        activity.recordingState = 1;
        new RecordStartClick(activity).onClick(activity.recordButton);
    }

    /**
     * Reached from the record button when a start found no camera and left it shown.
     */
    public void stopRecording(EditGlitchGalCameraLiveClassWe activity) {
        // Acts on the given activity, not necessarily on this one.
        activity.stopRecording();
    }

    /**
     * Ends the timer and the clip; a recorded clip is saved under the Glitch folder and opens in
     * the preview as a video.
     */
    public void stopRecording() {
        // The controls are reset to idle before the camera check, so the screen returns to idle
        // even when no clip can be saved.
        isRecording = false;
        recordingState = 0;
        handler.removeCallbacks(timerRunnable);
        recordIndicator.clearAnimation();
        stopButton.setVisibility(View.GONE);
        recordButton.setVisibility(View.VISIBLE);
        muteIcon.setVisibility(View.VISIBLE);
        toolsPanel.setVisibility(View.VISIBLE);
        // With no camera there is no clip, so the preview does not open.
        if (camera == null) {
            return;
        }
        // Clips go into a folder under the external storage root, named by a string resource;
        // mkdirs creates any missing parents and does nothing if the folder already exists.
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.WeAppNameGlitch));
        folder.mkdirs();
        // Named "<namevideo>_<current millis>.mp4", so clips saved at different milliseconds get
        // different names.
        File clip = new File(folder, getString(R.string.namevideo) + "_" + System.currentTimeMillis() + ".mp4");
        try {
            // On failure the trace is printed and the method returns before editMode changes or
            // the preview opens.
            camera.stopRecording(clip);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The camera screen sets the shared editMode to 1 and the video editor sets it to 2, both
        // just before the preview opens.
        ActivityHomeGlitchWe.editMode = 1;
        startActivity(new Intent(this, ActivityPreviewPageGlitchWe.class).putExtra("VideoPath", clip.getAbsolutePath()));
    }

    public void refreshModeOne() {
        glitchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on each call; every adapter reports taps to the same
        // effectClickListener.
        glitchList.setAdapter(new FilterAdapter(this, glitchItems, effectClickListener, glitchThumbs));
    }

    public void refreshModeOneEffects() {
        applyModeOne(modeOneSettings);
    }

    public void loadEffectList() {
        applyModeTwo(modeTwoSettings);
    }

    public void applyModeOne(SpiralItem glitch) {
        // Mode one keeps the current effect as the top layer over the glitch.
        showLayers(glitch, modeTwoSettings);
    }

    public void applyModeTwo(SpiralItem effect) {
        showLayers(null, effect);
    }

    /**
     * Puts the given layers in place of the base layer or of the layers shown before.
     */
    public void showLayers(SpiralItem bottom, SpiralItem top) {
        // All three nodes leave the renderer before the fields are replaced; once the references
        // are overwritten, the old nodes could no longer be removed and would pile up with each
        // tap.
        effectRenderer.removeLayer(layerBase);
        effectRenderer.removeLayer(layerBottom);
        effectRenderer.removeLayer(layerTop);
        // The bottom layer is added before the top layer.
        layerBottom = new RenderNode(bottom);
        layerTop = new RenderNode(top);
        effectRenderer.addLayer(layerBottom);
        effectRenderer.addLayer(layerTop);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives RESULT_CANCELED and is ignored, and so is a missing intent.
        if (requestCode == videoRequestCode && resultCode == RESULT_OK && data != null) {
            // The picked URI is passed as the intent's data, which the video editor hands to its
            // VideoPlayer.
            startActivity(new Intent(this, EditGlitchGalVideoClassWe.class).setData(data.getData()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped so it no longer posts after destruction, and then the camera is
        // released.
        handler.removeCallbacks(timerRunnable);
        releaseCamera();
    }
}
