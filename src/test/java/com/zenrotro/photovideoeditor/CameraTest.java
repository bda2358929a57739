/*
 * Robolectric tests for the live camera screen. Each test starts from the same state: two shadow
 * cameras, granted permissions, reset static selections and a freshly built activity. The tests
 * press buttons by view id and run the queued main-looper work. They then check the activity's
 * fields, the shadow camera's state, the next started intent and the files written under the
 * glitch folder on external storage. The photo test depends on the order of steps: one frame is
 * rendered into the pipeline before capture, so the capture has a frame to read.
 */
package com.zenrotro.photovideoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalVideoClassWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import app.gallery.ui.EffectAdapter;
import app.gallery.ui.FilterAdapter;
import app.photo.editor.effects.BlankEffectItem;
import lib.gpu.image.pipeline.RenderNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** Live camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {
    /**
     * Granted to the application in setUp before the activity is built, so the activity starts
     * with camera, audio and storage access already held.
     */
    static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    /**
     * Built fresh in setUp; the home-screen test replaces it with an instance started from the
     * intent the home screen sends.
     */
    EditGlitchGalCameraLiveClassWe camera;

    @Before
    public void setUp() {
        // Clearing first keeps exactly two cameras, ids 0 and 1, so the switch button always has a
        // second camera to go to.
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // These selections are static, so they are set back to the first row and mode 0 before
        // every test; the glitch re-tap test relies on mode 0 here.
        FilterAdapter.selectedPosition = 0;
        EffectAdapter.selectedPosition = 0;
        EditGlitchGalCameraLiveClassWe.glitchModePicked = 0;
        // setup() takes the activity through create, start, resume and visible, which opens the
        // camera before any test step.
        camera = Robolectric.buildActivity(EditGlitchGalCameraLiveClassWe.class).setup().get();
    }

    /**
     * Runs every task queued on the main looper, so work posted by a click has finished before the
     * next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Gives the resource id the view's drawable was created from, so an icon toggle can be checked
     * against drawable ids.
     */
    static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps the row at position of a list after laying it out. */
    static void tapRow(RecyclerView list, int position) {
        // The list is given a fixed 2000 by 100 size and laid out by hand; without a layout,
        // findViewHolderForAdapterPosition returns null and the click on the next line would
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 100);
        // The click goes to the filter image inside the row, not to the row view itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_filter).performClick();
        idle();
    }

    /**
     * Same folder as GlitchTest's glitchDir: the external storage root plus the app-name string;
     * clips and photos are expected there.
     */
    static File glitchFolder(Activity activity) {
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.WeAppNameGlitch));
    }

    @Test
    public void cameraOpensFromGlitchHomeSwitchesAndTogglesTorchAndSound() {
        ActivityHomeGlitchWe home = Robolectric.buildActivity(ActivityHomeGlitchWe.class).setup().get();
        click(home, R.id.we_btn_glitch_camera);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // Starting from the home screen's own intent checks that the camera opens the same way it
        // does in the app.
        camera = Robolectric.buildActivity(EditGlitchGalCameraLiveClassWe.class, opened).setup().get();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // The outer field is the activity's camera wrapper; its inner field is the platform
        // Camera, whose shadow reports preview and release.
        Camera first = camera.camera.camera;
        assertTrue(shadowOf(first).isPreviewing());
        assertSame(camera.camera, camera.pipeline.source);

        // Switching is a toggle between the two registered ids: 0 goes to 1 and releases the first
        // Camera, then 1 goes back to 0.
        click(camera, R.id.we_btn_switch);
        assertEquals(1, camera.cameraId);
        assertTrue(shadowOf(first).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(camera, R.id.we_btn_switch);
        assertEquals(0, camera.cameraId);

        // Flash alternates torch and off, and each state has its own icon; mute works the same way
        // with its own pair of icons.
        click(camera, R.id.we_btn_flash);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.we_image_27_1, iconOf(camera.flashButton));
        click(camera, R.id.we_btn_flash);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.camera.getParameters().getFlashMode());
        assertEquals(R.drawable.we_image_27_2, iconOf(camera.flashButton));

        click(camera, R.id.we_btn_mute);
        assertTrue(camera.camera.muted);
        assertEquals(R.drawable.we_image_28_1, iconOf(camera.muteIcon));
        click(camera, R.id.we_btn_mute);
        assertFalse(camera.camera.muted);
        assertEquals(R.drawable.we_image_28_2, iconOf(camera.muteIcon));
    }

    @Test
    public void recordRunsTimerAndIndicatorAndStopOpensTheClipInThePreview() {
        click(camera, R.id.we_btn_record);
        assertTrue(camera.camera.recording);
        assertEquals(View.VISIBLE, camera.stopButton.getVisibility());
        assertEquals(View.GONE, camera.recordButton.getVisibility());
        assertEquals(View.GONE, camera.toolsPanel.getVisibility());
        assertSame(camera.blinkAnimation, camera.recordIndicator.getAnimation());
        // After 2.1 s of simulated time the indicator reads 00:02 as minutes:seconds; the extra
        // 100 ms lets the second tick run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", camera.recordIndicator.getText().toString());

        click(camera, R.id.we_btn_stop);
        assertFalse(camera.camera.recording);
        assertEquals(View.VISIBLE, camera.recordButton.getVisibility());
        assertNull(camera.recordIndicator.getAnimation());
        // Stopping opens the preview with a VideoPath extra; the clip must already exist in the
        // glitch folder, and editMode 1 marks it as a video.
        Intent preview = shadowOf(camera).getNextStartedActivity();
        assertEquals(ActivityPreviewPageGlitchWe.class.getName(), preview.getComponent().getClassName());
        File clip = new File(preview.getStringExtra("VideoPath"));
        assertTrue(clip.exists());
        assertEquals(glitchFolder(camera), clip.getParentFile());
        assertEquals(1, ActivityHomeGlitchWe.editMode);
    }

    @Test
    public void recordWithoutCameraOnlyFlipsTheStateAndSavesNothing() {
        // With the camera released, record only flips isRecording on the activity itself; the
        // record button stays visible and nothing is written.
        camera.releaseCamera();
        click(camera, R.id.we_btn_record);
        assertTrue(camera.isRecording);
        assertEquals(View.VISIBLE, camera.recordButton.getVisibility());
        click(camera, R.id.we_btn_record);
        assertFalse(camera.isRecording);
        assertEquals(0, camera.recordingState);
        assertNull(shadowOf(camera).getNextStartedActivity());
        // The glitch folder does not exist afterwards, so a recording attempt with no camera
        // creates no directory.
        assertFalse(glitchFolder(camera).exists());
    }

    @Test
    public void photoIsCapturedFromTheEndOfTheChainSavedAndOpenedInTheEditor() throws Exception {
        // A 100x50 solid red frame is pushed through the pipeline so the capture has content to
        // read.
        Bitmap frame = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        camera.pipeline.render(frame);
        RenderNode last = camera.pipeline.filters.get(camera.pipeline.filters.size() - 1);
        // The click is checked before idling: during capture exactly one target hangs off the last
        // filter and none off the root node, so the photo comes from the end of the chain.
        camera.findViewById(R.id.we_btn_capture).performClick();
        assertEquals(1, last.targets.size());
        assertTrue(camera.pipeline.rootNode.targets.isEmpty());
        idle();

        Intent editor = shadowOf(camera).getNextStartedActivity();
        assertEquals(ActivityEditGlitchGalImageWe.class.getName(), editor.getComponent().getClassName());
        // The saved path is read from the static image path. The file must sit in the live
        // subfolder of the glitch folder.
        File photo = new File(app.ads.util.AppConstants.imagePath);
        assertEquals(new File(glitchFolder(camera), camera.getString(R.string.live_folder)), photo.getParentFile());
        byte[] jpeg = Files.readAllBytes(photo.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The 100x50 input comes out as a 720x720 JPEG; its centre pixel (360, 360) stays red
        // within JPEG tolerance: red above 240, green below 20.
        assertEquals(720, saved.getWidth());
        assertEquals(720, saved.getHeight());
        assertTrue(Color.red(saved.getPixel(360, 360)) > 240 && Color.green(saved.getPixel(360, 360)) < 20);
        assertFalse(new File(camera.tempFilePath).exists());
    }

    @Test
    public void aPhotoThatCannotBeSavedKeepsTheCameraOpen() throws Exception {
        // A plain file is put where the glitch folder should go, so the folder cannot be made and
        // saving fails.
        assertTrue(glitchFolder(camera).createNewFile());
        camera.pipeline.render(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        click(camera, R.id.we_btn_capture);
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertEquals("Failed to Save", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void effectsAndGlitchModesSetTheLayersAndCompareSwapsThem() {
        // Opening effects shows the effects list and hides the glitch list; the list has 75 items,
        // and the first is the blank item.
        click(camera, R.id.we_btn_effects);
        assertEquals(View.VISIBLE, camera.effectsRecycler.getVisibility());
        assertEquals(View.GONE, camera.glitchList.getVisibility());
        assertEquals(75, camera.effectAdapter.getItemCount());
        assertTrue(camera.effectItems.get(0) instanceof BlankEffectItem);
        // Tapping row 3 puts effect item 3 on the top layer. The bottom layer stays empty, and the
        // row's selection marker shows.
        tapRow(camera.effectsRecycler, 3);
        assertSame(camera.effectItems.get(3), camera.layerTop.filter);
        assertNull(camera.layerBottom.filter);
        assertEquals(3, EffectAdapter.selectedPosition);
        assertEquals(View.VISIBLE, camera.effectsRecycler.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.selected_filter).getVisibility());

        // Compare reduces the renderer to the base layer alone; a second press restores bottom
        // then top, in that order, with the chosen effect kept.
        click(camera, R.id.we_btn_compare);
        assertEquals(Collections.singletonList(camera.layerBase), camera.effectRenderer.layers);
        assertEquals(R.drawable.we_image_35_1, iconOf(camera.compareButton));
        click(camera, R.id.we_btn_compare);
        assertEquals(Arrays.asList(camera.layerBottom, camera.layerTop), camera.effectRenderer.layers);
        assertSame(camera.effectItems.get(3), camera.layerTop.filter);
        assertEquals(R.drawable.we_image_35_2, iconOf(camera.compareButton));

        click(camera, R.id.we_btn_mode_one);
        assertEquals(View.VISIBLE, camera.glitchList.getVisibility());
        assertEquals(View.GONE, camera.effectsRecycler.getVisibility());
        // Glitch row 2 sets glitchModePicked to 1 and puts glitch item 2 on the bottom layer. The
        // top effect stays as it was, and two compare presses keep it.
        tapRow(camera.glitchList, 2);
        assertEquals(1, EditGlitchGalCameraLiveClassWe.glitchModePicked);
        assertSame(camera.glitchItems.get(2), camera.layerBottom.filter);
        assertSame(camera.effectItems.get(3), camera.layerTop.filter);
        click(camera, R.id.we_btn_compare);
        click(camera, R.id.we_btn_compare);
        assertSame(camera.glitchItems.get(2), camera.layerBottom.filter);
    }

    @Test
    public void tappingTheChosenGlitchAgainChangesNothing() {
        // With mode 0 from setUp, tapping row 0 again leaves the mode at 0 and keeps the same
        // bottom node instance.
        RenderNode bottom = camera.layerBottom;
        tapRow(camera.glitchList, 0);
        assertEquals(0, EditGlitchGalCameraLiveClassWe.glitchModePicked);
        assertSame(bottom, camera.layerBottom);
    }

    @Test
    public void pickedVideoOpensTheVideoEditor() {
        click(camera, R.id.we_btn_video);
        // The video button starts a chooser for a result. A RESULT_OK reply carrying a file Uri
        // opens the video editor with that Uri as its data; the file need not exist.
        Intent picker = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        Uri video = Uri.fromFile(new File("/tmp/clip.mp4"));
        shadowOf(camera).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(video));
        Intent editor = shadowOf(camera).getNextStartedActivity();
        assertEquals(EditGlitchGalVideoClassWe.class.getName(), editor.getComponent().getClassName());
        assertEquals(video, editor.getData());
    }
}
