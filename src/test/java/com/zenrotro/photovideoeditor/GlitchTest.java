/*
 * Robolectric tests for the glitch flow: home screen, crop, image editor, creations list and
 * preview. Helpers write a red JPEG with a blue left third, build activities fully, and read the
 * next started screen after idling the main looper. State passes between screens in two ways.
 * Static fields, such as the two AppConstants image paths, selectedTab and ActivityHomeGlitchWe's
 * editMode, mediaType and cameraMode, are set before an activity starts and read after it acts.
 * Files under glitchDir on external storage carry the rest, so each test creates the files it
 * lists, previews or deletes.
 */
package com.zenrotro.photovideoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListGlitchWe;
import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageGlitchWe;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import app.gallery.ui.FilterPage;
import glitch.effect.GlitchMoveNode;

/** Glitch: home, crop, image editor, creations, preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlitchTest {
    /**
     * The order matters in the permission-result test: its result arrays line up with these four
     * entries, and there the third entry, CAMERA, is the one denied.
     */
    static final String[] ALL = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    final Application context = RuntimeEnvironment.getApplication();
    /**
     * The folder where saved images and clips are expected.
     */
    final File glitchDir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.WeAppNameGlitch));

    /**
     * Creates the folder if needed and writes a JPEG at quality 90. For 90x60, columns 0 to 29 are
     * blue and the rest red; JPEG is lossy, so callers compare colour channels against thresholds.
     */
    static File picture(File dir, String name, int width, int height) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // The left third blue, so that a turn shows in the picture.
        for (int x = 0; x < width / 3; x++) for (int y = 0; y < height; y++) bitmap.setPixel(x, y, Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * setup() runs create, start, resume and visible, so the screen's views and listeners exist
     * when the helper returns.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idles first so a posted start has happened. It gives the class name for an explicit intent
     * or the action for an implicit one such as ACTION_PICK, and throws if nothing was started.
     */
    static String next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    /**
     * Unlike CameraTest's click this does not idle; next() does that before reading the started
     * intent.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void homeOpensItsScreensAndCropsAPickedPhoto() throws Exception {
        shadowOf(context).grantPermissions(ALL);
        ActivityHomeGlitchWe home = start(ActivityHomeGlitchWe.class, null);
        // The camera button sets cameraMode 1 and the gallery button sets it back to 0, so each
        // test step checks it right after its own click.
        click(home, R.id.we_btn_glitch_camera);
        assertEquals(EditGlitchGalCameraLiveClassWe.class.getName(), next(home));
        assertEquals(1, ActivityHomeGlitchWe.cameraMode);
        click(home, R.id.we_btn_glitch_creation);
        assertEquals(ActivityCreationListGlitchWe.class.getName(), next(home));
        click(home, R.id.we_btn_glitch_to_neon);
        assertEquals(ActivityHomeNeonWe.class.getName(), next(home));
        click(home, R.id.we_btn_glitch_gallery);
        assertEquals(0, ActivityHomeGlitchWe.cameraMode);
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // A 30x20 picture is returned as the pick result; the home screen stores its path in the
        // static image path and then opens crop.
        File photo = picture(Environment.getExternalStorageDirectory(), "picked.jpg", 30, 20);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.getPath(), app.util.AppConstants.imagePath);
        assertEquals(ActivityCropPageGlitchWe.class.getName(), next(home));
    }

    @Test
    public void homeGoesOnWithWhatAskedOnlyOnceAllIsGranted() {
        // No permissions are granted here, so the camera click asks for them with request code 101
        // instead of starting anything.
        ActivityHomeGlitchWe home = start(ActivityHomeGlitchWe.class, null);
        click(home, R.id.we_btn_glitch_camera);
        assertEquals(101, shadowOf(home).getLastRequestedPermission().requestCode);
        shadowOf(home).clearNextStartedActivities();
        // A result with a denial (-1) and a result with an empty array both start nothing.
        home.onRequestPermissionsResult(101, ALL, new int[]{0, 0, -1, 0});
        home.onRequestPermissionsResult(202, ALL, new int[0]);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Once the permissions are held, each code starts its own target: 101 the camera, 202 the
        // creations list, 403 a gallery pick.
        shadowOf(context).grantPermissions(ALL);
        home.onRequestPermissionsResult(101, ALL, new int[]{0, 0, 0, 0});
        assertEquals(EditGlitchGalCameraLiveClassWe.class.getName(), next(home));
        home.onRequestPermissionsResult(202, ALL, new int[]{0});
        assertEquals(ActivityCreationListGlitchWe.class.getName(), next(home));
        home.onRequestPermissionsResult(403, ALL, new int[]{0, 0, 0, 0});
        assertEquals(Intent.ACTION_PICK, next(home));
    }

    @Test
    public void cropWritesASquareJpegForTheEditorAndBackAsksFirst() throws Exception {
        // The input is 90x60, so any square crop is at most 60 on a side.
        app.util.AppConstants.imagePath = picture(Environment.getExternalStorageDirectory(), "in.jpg", 90, 60).getPath();
        ActivityCropPageGlitchWe crop = start(ActivityCropPageGlitchWe.class, null);
        click(crop, R.id.WeRotateImage);
        click(crop, R.id.we_btn_ok_new);
        // The crop is read from the other AppConstants' image path; it must land in a temp folder
        // at the storage root.
        File cropped = new File(app.ads.util.AppConstants.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "temp"), cropped.getParentFile());
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        // A 60x60 square: the shorter side of the 90x60 input.
        assertEquals(60, square.getWidth());
        assertEquals(60, square.getHeight());
        // Turned a quarter, the blue third lies across the top or the bottom, not down the left.
        assertTrue(Color.blue(square.getPixel(30, 5)) > 150 != Color.blue(square.getPixel(30, 55)) > 150);
        assertEquals(ActivityEditGlitchGalImageWe.class.getName(), next(crop));
        // Back asks first; pressing the dialog's OK returns to the glitch home screen and finishes
        // the crop screen.
        click(crop, R.id.we_btn_back_new);
        ShadowDialog.getLatestDialog().findViewById(R.id.basic_btn_ok_exit_dialog_02).performClick();
        assertEquals(ActivityHomeGlitchWe.class.getName(), next(crop));
        assertTrue(crop.isFinishing());
    }

    @Test
    public void editorShowsTheImageMovesTheGlitchAndSavesIntoThePreview() throws Exception {
        shadowOf(context).grantPermissions(ALL);
        // Makes AsyncTask work run at once on the calling thread, so the save finishes inside the
        // test.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.ads.util.AppConstants.imagePath = picture(Environment.getExternalStorageDirectory(), "edit.jpg", 120, 80).getPath();
        ActivityEditGlitchGalImageWe editor = start(ActivityEditGlitchGalImageWe.class, null);
        // The view's drawable keeps the picture's 120-pixel width.
        assertEquals(120, ((BitmapDrawable) editor.editArea.getDrawable()).getBitmap().getWidth());
        // The second move button stores 2 under MoveOption, while the first pipeline node gets
        // option 3.
        click(editor, R.id.we_btn_move_2);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(context).getInt("MoveOption", 0));
        assertEquals(3, ((GlitchMoveNode) editor.pipeline.filters.get(0)).option);
        editor.thirdTab.performClick();
        assertEquals(View.VISIBLE, editor.thirdPanel.getVisibility());
        assertEquals(View.GONE, editor.firstPanel.getVisibility());
        // Saving disables the button at once; the save and the preview start only happen when the
        // looper is idled.
        editor.saveButton.performClick();
        assertFalse(editor.saveButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityPreviewPageGlitchWe.class.getName(), preview.getComponent().getClassName());
        // The ImagePathUri extra's string is the file path in glitchDir. Its width must equal the
        // in-memory result bitmap's, and editMode 0 marks an image.
        File saved = new File(preview.getParcelableExtra("ImagePathUri").toString());
        assertEquals(glitchDir, saved.getParentFile());
        assertEquals(editor.resultBitmap.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertEquals(0, ActivityHomeGlitchWe.editMode);
        click(editor, R.id.we_btn_back_new);
        ShadowDialog.getLatestDialog().findViewById(R.id.basic_btn_ok_exit_dialog_02).performClick();
        assertEquals(ActivityHomeGlitchWe.class.getName(), next(editor));
    }

    /**
     * Finds the page fragment whose mediaType argument matches (0 photos, 1 videos) and returns
     * its root view as the list. It returns null when no such page exists.
     */
    static RecyclerView page(ActivityCreationListGlitchWe list, int mediaType) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilterPage.Page && fragment.getArguments().getInt("mediaType") == mediaType) {
                return (RecyclerView) fragment.getView();
            }
        }
        return null;
    }

    static void tapFirst(RecyclerView list) {
        // Exactly one row is expected, since each test writes one file per type into glitchDir.
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyler_img_item).performClick();
    }

    @Test
    public void creationsListPhotosAndVideosOnTheirTabsAndOpenThePreview() throws Exception {
        File photo = picture(glitchDir, "IMG_1.jpg", 40, 40);
        // An empty file is enough, since the list goes by the file in the folder rather than
        // playing it.
        File video = new File(glitchDir, "VID_1.mp4");
        assertTrue(video.createNewFile());
        // selectedTab 1 makes the list open on the video page with tab 1 selected.
        app.util.AppConstants.selectedTab = 1;
        ActivityCreationListGlitchWe list = start(ActivityCreationListGlitchWe.class, null);
        assertEquals(1, list.viewPager.getCurrentItem());
        assertEquals(1, list.tabLayout.getSelectedTabPosition());
        tapFirst(page(list, 1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(video.getPath(), intent.getStringExtra("VideoPath"));
        assertEquals(1, ActivityHomeGlitchWe.editMode);
        // Selecting tab 0 moves the pager to the photo page. Photo rows send the path as a parsed
        // Uri extra and set editMode 0; video rows send VideoPath and set editMode 1.
        list.tabLayout.getTabAt(0).select();
        assertEquals(0, list.viewPager.getCurrentItem());
        tapFirst(page(list, 0));
        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Uri.parse(photo.getPath()), intent.getParcelableExtra("ImagePathUri"));
        assertEquals(0, ActivityHomeGlitchWe.editMode);
        // The home button goes to ActivityHome, the back button to the glitch home screen.
        click(list, R.id.we_btn_home_new);
        assertEquals(ActivityHome.class.getName(), next(list));
        click(list, R.id.we_btn_back_new);
        assertEquals(ActivityHomeGlitchWe.class.getName(), next(list));
    }

    @Test
    public void creationsReopenOnTheVideoPageAfterAClipsPreview() {
        // selectedTab says photos and editMode is 2, yet back from a clip's preview must bring the
        // list up on the video page, 1.
        app.util.AppConstants.selectedTab = 0;
        ActivityHomeGlitchWe.editMode = 2;
        ActivityPreviewPageGlitchWe preview = start(ActivityPreviewPageGlitchWe.class,
                new Intent(context, ActivityPreviewPageGlitchWe.class).putExtra("VideoPath", new File(glitchDir, "VID_3.mp4").getPath()));
        preview.backButton.performClick();
        Intent list = shadowOf(preview).getNextStartedActivity();
        assertEquals(1, start(ActivityCreationListGlitchWe.class, list).viewPager.getCurrentItem());
    }

    /**
     * The two previews label their No button differently, "NO" for photos and "No" for videos, so
     * the expected text is passed in; the dialog is returned so the caller can confirm.
     */
    static AlertDialog askDelete(ActivityPreviewPageGlitchWe preview, String no) {
        preview.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(no, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        return dialog;
    }

    @Test
    public void previewSharesAPhotoToInstalledAndMissingAppsAndDeletesIt() throws Exception {
        File photo = picture(glitchDir, "IMG_2.jpg", 40, 40);
        // FileProvider keeps the storage root of an earlier test; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // editMode 0 makes the preview treat the extra as an image, setting mediaType 0 and
        // showing the picture.
        ActivityHomeGlitchWe.editMode = 0;
        ActivityPreviewPageGlitchWe preview = start(ActivityPreviewPageGlitchWe.class,
                new Intent(context, ActivityPreviewPageGlitchWe.class).putExtra("ImagePathUri", Uri.parse(photo.getPath())));
        assertEquals(0, ActivityHomeGlitchWe.mediaType);
        assertNotNull(preview.previewImage.getDrawable());
        // Sharing wraps an ACTION_SEND in a chooser; the stream must be a content Uri from
        // FileProvider, not a file path.
        preview.shareButtonLayout.performClick();
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // This package is not installed, so its button opens the store details page instead of
        // sharing.
        preview.whatsAppButton.performClick();
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), shadowOf(preview).getNextStartedActivity().getData());
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Once this package is installed, its button's chooser wraps a send intent aimed at that
        // package.
        shadowOf(context.getPackageManager()).installPackage(instagram);
        preview.instagramButton.performClick();
        send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());
        // Confirming the delete removes the file and returns to the creations list.
        askDelete(preview, "NO").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityCreationListGlitchWe.class.getName(), next(preview));
        assertFalse(photo.exists());
    }

    @Test
    public void previewPlaysPausesRewindsAndDeletesAVideo() throws Exception {
        glitchDir.mkdirs();
        File video = new File(glitchDir, "VID_2.mp4");
        assertTrue(video.createNewFile());
        // editMode 1 makes the preview treat the extra as a video, setting mediaType 1.
        ActivityHomeGlitchWe.editMode = 1;
        ActivityPreviewPageGlitchWe preview = start(ActivityPreviewPageGlitchWe.class,
                new Intent(context, ActivityPreviewPageGlitchWe.class).putExtra("VideoPath", video.getPath()));
        assertEquals(1, ActivityHomeGlitchWe.mediaType);
        ShadowVideoView player = shadowOf(preview.videoView);
        assertEquals(video.getPath(), player.getVideoPath());
        // 125000 ms is 125 s, shown as 02:05 once the prepared listener runs.
        player.setDuration(125000);
        player.getOnPreparedListener().onPrepared(null);
        assertEquals("02:05", preview.endTimeView.getText().toString());
        // Tapping the container pauses and shows the play button; tapping again starts playback.
        preview.videoContainer.performClick();
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        assertEquals(View.VISIBLE, preview.playButton.getVisibility());
        preview.videoContainer.performClick();
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // When playback completes, the seek bar goes back to 0 from the 3000 set here.
        preview.seekBar.setProgress(3000);
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(0, preview.seekBar.getProgress());
        askDelete(preview, "No").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityCreationListGlitchWe.class.getName(), next(preview));
        assertFalse(video.exists());
    }
}
