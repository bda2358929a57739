/*
 * Plays a picked video in a VideoFilterView, lets the user choose a glitch or an effect for it,
 * and records the filtered result to a new mp4. onCreate builds one glitch item per thumbnail,
 * starts a VideoPlayer on the intent's data and clicks the glitch tab so that list shows first;
 * the listener classes are handed this activity for play and pause, compare, sound, record and the
 * tabs. Both apply methods call setFilter on the same view, so the last choice, glitch or effect,
 * is what the view gets. stopRecording writes the player's clip through VideoRecorder and passes
 * the file to the preview.
 */
package com.zenrotro.photovideoeditor.activity_edit_we;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import app.edit.listeners.EffectTabListener;
import app.edit.listeners.CompareToggleListener;
import app.edit.listeners.VideoRecordToggleListener;
import app.edit.listeners.SoundToggleListener;
import app.edit.listeners.VideoActionToggleListener;
import app.edit.listeners.GlitchTabListener;
import app.filters.listener.FilterListener;
import app.gallery.ui.EffectAdapter;
import app.gallery.ui.FilterAdapter;
import app.photo.editor.effects.BlankEffectItem;
import app.photo.editor.effects.EffectItem;
import core.image.filter.model.SpiralItem;
import lib.video.player.VideoFilterView;
import lib.video.player.VideoPlayer;
import lib.video.player.VideoRecorder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Glitch video editor: plays the picked video (the intent's data) in the filter view with a
 * glitch (tab 1) or an effect (tab 2), and records it with that look into the Glitch folder.
 */
public class EditGlitchGalVideoClassWe extends AppCompatActivity {
    public int selectedTab;
    public RecyclerView effectList, glitchList;
    public TextView glitchOptions, effectOptions;
    public View effectIndicator, glitchIndicator;
    public ArrayList<EffectItem> effectItems;
    public int[] effectResources, glitchThumbs;
    /**
     * Holds one default SpiralItem per glitch thumbnail; onCreate fills it.
     */
    public ArrayList<SpiralItem> glitchItems = new ArrayList<>();
    public EffectAdapter effectAdapter;

    public Boolean showingOriginal = false;
    public ImageView compareButton;
    public VideoFilterView playerView;
    /**
     * Set in onCreate from the shared FilterAdapter.selectedPosition and replaced on each glitch
     * tap.
     */
    public SpiralItem glitchFilter;
    public SpiralItem baseFilter = new SpiralItem();
    public SpiralItem blankFilter = new BlankEffectItem();
    /**
     * Starts as the blank effect, so updateEffectPreview before any effect tap passes blankFilter
     * rather than null.
     */
    public SpiralItem effectFilter = blankFilter;

    public VideoPlayer videoPlayer;
    /**
     * 0 while playing, 1 while paused.
     */
    public int playbackState;
    /**
     * Starts true.
     */
    public boolean soundEnabled = true;
    public ImageView soundButton;

    public boolean isRecording;
    public long recordStartTime;
    public Handler timerHandler = new Handler();
    public TextView recordButton, recordingIndicator;
    public Animation blinkAnimation;

    /**
     * Counts the clip's seconds into the indicator, once a second while recording.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The raw elapsed milliseconds are passed without rounding; after 3450 ms, formatTime
            // gets 3450, whereas the camera screen floors to 3000.
            recordingIndicator.setText(ActivityPreviewPageGlitchWe.formatTime(SystemClock.uptimeMillis() - recordStartTime));
            // Reposting itself keeps the count running until stopRecording or onDestroy removes
            // the callback.
            timerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The glitch list calls onFilterSelected, the effect list onFilterAction.
     */
    public FilterListener effectClickListener = new FilterListener() {
        @Override
        public void onFilterSelected(int position, SpiralItem filter) {
            // The glitch is kept so that updateGlitchPreview can show it again after the tabs are
            // switched.
            glitchFilter = filter;
            applyGlitchFilter(glitchFilter);
        }

        @Override
        public void onFilterAction(int position, Object effect) {
            // The effect list must pass a SpiralItem here; any other object throws
            // ClassCastException.
            effectFilter = (SpiralItem) effect;
            applyEffectFilter(effectFilter);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_glitch_gal_video_we);
        // The effect lists of both editors share one chosen mark; each editor starts unmarked.
        EffectAdapter.selectedPosition = 0;
        effectList = findViewById(R.id.we_recycler_effects);
        glitchList = findViewById(R.id.we_recycler_glitch);
        glitchOptions = findViewById(R.id.we_txt_mode_title);
        effectOptions = findViewById(R.id.we_txt_effects_title);
        glitchIndicator = findViewById(R.id.we_view_mode_one);
        effectIndicator = findViewById(R.id.we_view_effects);
        compareButton = findViewById(R.id.we_btn_compare);
        playerView = findViewById(R.id.we_video_view);
        soundButton = findViewById(R.id.we_btn_sound);
        recordButton = findViewById(R.id.we_btn_record);
        recordingIndicator = findViewById(R.id.we_txt_record_time);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.we_blink);

        effectResources = EffectAdapter.drawableIds(this, R.array.we_effects);
        glitchThumbs = EffectAdapter.drawableIds(this, R.array.we_glitches);
        for (int i = 0; i < glitchThumbs.length; i++) {
            glitchItems.add(new SpiralItem());
        }
        // The shared FilterAdapter.selectedPosition must be below glitchThumbs.length, or get
        // throws.
        glitchFilter = glitchItems.get(FilterAdapter.selectedPosition);

        // The intent's data is the video URI; the camera screen's onActivityResult sets it with
        // setData.
        videoPlayer = new VideoPlayer(getIntent().getData());
        playerView.setPlayer(videoPlayer);
        // Playback starts at once, which matches playbackState's default of 0.
        videoPlayer.play();

        playerView.setOnClickListener(new VideoActionToggleListener(this));
        compareButton.setOnClickListener(new CompareToggleListener(this));
        soundButton.setOnClickListener(new SoundToggleListener(this));
        recordButton.setOnClickListener(new VideoRecordToggleListener(this));
        findViewById(R.id.we_btn_effects).setOnClickListener(new EffectTabListener(this));
        View glitchTab = findViewById(R.id.we_btn_glitch_tab);
        glitchTab.setOnClickListener(new GlitchTabListener(this));
        // Running GlitchTabListener at once shows the glitch list first without a tap.
        glitchTab.performClick();
    }

    public void loadGlitches() {
        glitchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on each call; every adapter reports taps to the same
        // effectClickListener.
        glitchList.setAdapter(new FilterAdapter(this, glitchItems, effectClickListener, glitchThumbs));
    }

    public void updateGlitchPreview() {
        applyGlitchFilter(glitchFilter);
    }

    public void updateEffectPreview() {
        applyEffectFilter(effectFilter);
    }

    /**
     * Both apply methods call the same setFilter, so a glitch and an effect replace each other on
     * the view.
     */
    public void applyGlitchFilter(SpiralItem filter) {
        playerView.setFilter(filter);
    }

    public void applyEffectFilter(SpiralItem filter) {
        playerView.setFilter(filter);
    }

    /**
     * Both methods act on the given activity and keep playbackState in step with the player.
     */
    public void pauseVideo(EditGlitchGalVideoClassWe activity) {
        activity.videoPlayer.pause();
        activity.playbackState = 1;
    }

    public void resumeVideo(EditGlitchGalVideoClassWe activity) {
        activity.videoPlayer.play();
        activity.playbackState = 0;
    }

    /**
     * Ends the timer and writes the clip under the Glitch folder, then opens it in the preview as
     * a video.
     */
    public void stopRecording() {
        // The controls are reset to idle before the file is written, so they return to idle even
        // if writing fails.
        isRecording = false;
        timerHandler.removeCallbacks(timerRunnable);
        recordButton.clearAnimation();
        recordingIndicator.setVisibility(View.GONE);
        soundButton.setVisibility(View.VISIBLE);
        // Uses the same folder and "<namevideo>_<current millis>.mp4" naming as the camera screen.
        File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.WeAppNameGlitch));
        folder.mkdirs();
        File clip = new File(folder, getString(R.string.namevideo) + "_" + System.currentTimeMillis() + ".mp4");
        try {
            // The recorder is given this activity and the player's clip, and writes to the new
            // file.
            new VideoRecorder(this, videoPlayer.clip).write(clip);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The video editor sets the shared editMode to 2 and the camera screen sets it to 1, both
        // just before the preview opens.
        ActivityHomeGlitchWe.editMode = 2;
        startActivity(new Intent(this, ActivityPreviewPageGlitchWe.class).putExtra("VideoPath", clip.getAbsolutePath()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it no longer posts after destruction.
        timerHandler.removeCallbacks(timerRunnable);
    }
}
