/*
 * Robolectric tests of EditGlitchGalVideoClassWe, which each test starts afresh with a file URI to
 * a five-byte file in the app cache and then drives by view id through helpers shared with
 * CameraTest. The first test covers the two filter lists and the compare toggle, the second
 * tap-to-pause and sound, and the third recording and the hand-off to ActivityPreviewPageGlitchWe.
 * setUp resets the static FilterAdapter.selectedPosition before each build, because a static field
 * keeps its value from one test to the next.
 */
package com.zenrotro.photovideoeditor;

import static com.zenrotro.photovideoeditor.CameraTest.click;
import static com.zenrotro.photovideoeditor.CameraTest.glitchFolder;
import static com.zenrotro.photovideoeditor.CameraTest.iconOf;
import static com.zenrotro.photovideoeditor.CameraTest.tapRow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalVideoClassWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import app.gallery.ui.FilterAdapter;
import app.photo.editor.effects.BlankEffectItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Video editor. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    File source;
    EditGlitchGalVideoClassWe editor;

    @Before
    public void setUp() throws Exception {
        FilterAdapter.selectedPosition = 0;
        source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.mp4");
        // The bytes only need to be known, so that the recording test can check that the saved
        // clip is a byte-for-byte copy of this file.
        Files.write(source.toPath(), new byte[]{1, 2, 3, 4, 5});
        // The intent the live camera's picker result starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditGlitchGalVideoClassWe.class).setData(Uri.fromFile(source));
        // setup() takes the activity through create, start and resume, so the player is already
        // loaded and playing when each test begins.
        editor = Robolectric.buildActivity(EditGlitchGalVideoClassWe.class, intent).setup().get();
    }

    @Test
    public void glitchAndEffectTabsSetTheFilterAndCompareShowsTheOriginal() {
        assertEquals(Uri.fromFile(source), editor.videoPlayer.clip);
        assertSame(editor.videoPlayer, editor.playerView.player);
        assertTrue(editor.videoPlayer.playing);
        assertEquals(View.VISIBLE, editor.glitchList.getVisibility());
        // Row 3 is an arbitrary pick; the assertion only needs the filter on the player view to be
        // the very object at that index.
        tapRow(editor.glitchList, 3);
        assertSame(editor.glitchItems.get(3), editor.playerView.filter);
        // Compare is a toggle: the first click shows the blank filter (the original), and the
        // second restores the filter that was chosen.
        click(editor, R.id.we_btn_compare);
        assertSame(editor.blankFilter, editor.playerView.filter);
        assertEquals(R.drawable.we_image_35_1, iconOf(editor.compareButton));
        click(editor, R.id.we_btn_compare);
        assertSame(editor.glitchItems.get(3), editor.playerView.filter);

        click(editor, R.id.we_btn_effects);
        assertEquals(View.VISIBLE, editor.effectList.getVisibility());
        assertEquals(View.GONE, editor.glitchList.getVisibility());
        // 75 rows, with row 0 a BlankEffectItem, so that index 0 of the effects tab means no
        // effect.
        assertEquals(75, editor.effectAdapter.getItemCount());
        assertTrue(editor.effectItems.get(0) instanceof BlankEffectItem);
        // Opening the effects tab drops the glitch chosen on row 3 and falls back to the blank
        // filter before any effect is tapped.
        assertSame(editor.blankFilter, editor.playerView.filter);
        tapRow(editor.effectList, 5);
        assertSame(editor.effectItems.get(5), editor.playerView.filter);
        click(editor, R.id.we_btn_compare);
        assertSame(editor.blankFilter, editor.playerView.filter);
        click(editor, R.id.we_btn_compare);
        assertSame(editor.effectItems.get(5), editor.playerView.filter);
        assertEquals(R.drawable.we_image_35_2, iconOf(editor.compareButton));
    }

    @Test
    public void tapPausesAndResumesAndSoundTurnsOffAndOn() {
        click(editor, R.id.we_video_view);
        assertFalse(editor.videoPlayer.playing);
        click(editor, R.id.we_video_view);
        assertTrue(editor.videoPlayer.playing);

        click(editor, R.id.we_btn_sound);
        assertFalse(editor.videoPlayer.soundEnabled);
        assertEquals(R.drawable.we_image_28_2, iconOf(editor.soundButton));
        click(editor, R.id.we_btn_sound);
        assertTrue(editor.videoPlayer.soundEnabled);
        assertEquals(R.drawable.we_image_28_1, iconOf(editor.soundButton));
    }

    @Test
    public void recordRestartsTheVideoAndStopSavesTheClipAndOpensThePreview() throws Exception {
        click(editor, R.id.we_video_view);
        click(editor, R.id.we_btn_record);
        assertTrue(editor.videoPlayer.playing);
        assertEquals(View.GONE, editor.soundButton.getVisibility());
        assertEquals(View.VISIBLE, editor.recordingIndicator.getVisibility());
        assertSame(editor.blinkAnimation, editor.recordButton.getAnimation());
        // Moving the main looper clock 3100 ms lets the once-a-second timer tick three times; the
        // extra 100 ms keeps the third tick from landing exactly on the limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:03", editor.recordingIndicator.getText().toString());

        click(editor, R.id.we_btn_record);
        assertEquals(View.VISIBLE, editor.soundButton.getVisibility());
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityPreviewPageGlitchWe.class.getName(), preview.getComponent().getClassName());
        File clip = new File(preview.getStringExtra("VideoPath"));
        // The saved clip must sit directly in the folder that glitchFolder returns for this
        // activity, not merely somewhere beneath it.
        assertEquals(glitchFolder(editor), clip.getParentFile());
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(clip.toPath()));
        assertEquals(2, ActivityHomeGlitchWe.editMode);
    }
}
