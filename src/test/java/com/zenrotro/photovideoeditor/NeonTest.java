/*
 * Exercises the Neon flow in Robolectric with native graphics, so bitmaps are really drawn,
 * decoded and written as PNG files. It covers picking a photo on the Neon home, the crop page, the
 * editor with its spirals and its save, the preview page and the creations list. State passes
 * between screens through static fields of ActivityHomeNeonWe and ActivityEditNeonWe, so a test
 * sets those before it builds the screen that reads them. Work that screens finish later is
 * awaited with waitFor, which gives other threads real time and also advances the main looper.
 * Saved files are checked in the app-named folder on external storage.
 */
package com.zenrotro.photovideoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListGlitchWe;
import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListNeonWe;
import com.zenrotro.photovideoeditor.activity_crop_we.ActivityCropPageNeonWe;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageNeonWe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Neon: home, crop, editor with its save, preview, creations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScanShadow.class)
public class NeonTest {

    /**
     * Grants both storage permissions to the application through the shadow. Tests that skip this
     * call see the permission request instead.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Polls up to 500 times. Each round sleeps 10 ms of real time for background threads, then
     * runs 20 ms of main-looper time for whatever they posted. A condition that is already true
     * ends the loop at once. After about 5 s of real sleep it asserts once more and fails the test
     * if the condition is still false.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Creates the directory if needed and writes a w×h PNG of one solid color. PNG is lossless, so
     * the quality argument has no effect and decoded pixels keep the color.
     */
    static File photo(File dir, String name, int w, int h, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Folder named after the app on external storage. The save tests expect new files here, and
     * list() on it returns null while the folder does not exist.
     */
    static File creations() {
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }

    /**
     * Returns only the class name of the next started intent, or null when nothing started, and
     * removes that intent as it reads it.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Clicks a view in the activity's own layout, then drains the work the click posted.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same as click, but for a view in the newest dialog, which is not part of the activity's
     * layout.
     */
    static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup can return before the page has produced croppedBitmap, so this polls until the field
     * is set before any button is pressed.
     */
    static ActivityCropPageNeonWe cropPage(Intent intent) throws InterruptedException {
        ActivityCropPageNeonWe page = Robolectric.buildActivity(ActivityCropPageNeonWe.class, intent).setup().get();
        waitFor(() -> page.croppedBitmap != null);
        return page;
    }

    /**
     * Hands a 300×200 solid blue photo to the editor through the static field it reads at
     * creation. The editor counts as ready once baseBitmap is set and the progress overlay is
     * gone.
     */
    static ActivityEditNeonWe editor() throws InterruptedException {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ActivityHomeNeonWe.selectedBitmap = photo;
        ActivityEditNeonWe editor = Robolectric.buildActivity(ActivityEditNeonWe.class).setup().get();
        waitFor(() -> editor.baseBitmap != null && editor.progressLayout.getVisibility() == View.GONE);
        return editor;
    }

    /**
     * RecyclerView creates holders during layout, which can lag behind setup. Waiting until the
     * holder exists keeps the click from landing on null.
     */
    static void pickSpiral(ActivityEditNeonWe editor, int position) throws InterruptedException {
        waitFor(() -> editor.spiralRecycler.findViewHolderForAdapterPosition(position) != null);
        editor.spiralRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homePicksAPhotoThenCropPageThenEditor() throws Exception {
        grant();
        ActivityHomeNeonWe home = Robolectric.buildActivity(ActivityHomeNeonWe.class).setup().get();
        click(home, R.id.we_btn_neon_gallery);
        // The gallery pick asks for images with ACTION_PICK and request code 10, the same code a
        // later test delivers by hand.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(10, pick.requestCode);

        File file = photo(Environment.getExternalStorageDirectory(), "pick.png", 200, 100, Color.RED);
        // A file URI returned as the pick result must start the crop page for result, with the
        // file path in the "path" extra.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(file.getPath(), crop.getStringExtra("path"));

        ActivityCropPageNeonWe page = cropPage(crop);
        click(page, R.id.we_btn_ok_new);
        assertTrue(page.isFinishing());
        // Hands the crop page's own result code back to home under the crop intent. Home must then
        // take the page's croppedBitmap, the same object, as selectedBitmap and start the editor.
        shadowOf(home).receiveResult(crop, shadowOf(page).getResultCode(), null);
        assertSame(page.croppedBitmap, ActivityHomeNeonWe.selectedBitmap);
        assertEquals(ActivityEditNeonWe.class.getName(), next(home));
    }

    @Test
    public void cropPageRotatesCropsAndAsksBeforeLeaving() throws Exception {
        File file = photo(Environment.getExternalStorageDirectory(), "crop.png", 200, 100, Color.RED);
        ActivityCropPageNeonWe page = cropPage(new Intent().putExtra("path", file.getPath()));
        // The 200×100 source is landscape, so after rotating and cropping, croppedImage must come
        // out portrait.
        assertTrue(page.croppedBitmap.getWidth() > page.croppedBitmap.getHeight());
        click(page, R.id.we_neon_btn_rotate);
        // No idle follows this click, so the progress overlay is seen before the crop work
        // completes.
        page.findViewById(R.id.we_neon_btn_crop).performClick();
        assertEquals(View.VISIBLE, page.progressLayout.getVisibility());
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(ActivityHomeNeonWe.croppedImage.getHeight() > ActivityHomeNeonWe.croppedImage.getWidth());

        ActivityCropPageNeonWe other = cropPage(new Intent().putExtra("path", file.getPath()));
        // A second page checks navigation. The home button starts the main home. The back button
        // and system back open the same exit dialog: cancel keeps the page, ok goes to the Neon
        // home and finishes.
        click(other, R.id.we_btn_home);
        assertEquals(ActivityHome.class.getName(), next(other));
        click(other, R.id.we_btn_back_new);
        clickDialog(R.id.basic_btn_cancel_exit_dialog_02);
        assertFalse(other.isFinishing());
        other.onBackPressed();
        clickDialog(R.id.basic_btn_ok_exit_dialog_02);
        assertEquals(ActivityHomeNeonWe.class.getName(), next(other));
        assertTrue(other.isFinishing());
    }

    @Test
    public void editorCutsOutThePersonAndLaysSpiralsThatMoveAndTurnTogether() throws Exception {
        ActivityEditNeonWe editor = editor();
        assertEquals(editor.previewBitmap.getWidth(), editor.baseBitmap.getWidth());
        // The stand-in marks the whole frame as the person: the cut-out keeps every pixel.
        assertEquals(255, Color.alpha(editor.baseBitmap.getPixel(150, 100)));
        assertNotNull(editor.settingPreview.getDrawable());

        editor.spiralButton.performClick();
        assertEquals(View.VISIBLE, editor.spiralLayout.getVisibility());
        // Position 1 is a real spiral. Picking it must mark it chosen, enable the color bar, and
        // give the back and front layers different pixels at (100, 10).
        pickSpiral(editor, 1);
        assertEquals(View.VISIBLE, editor.spiralRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.we_neon_img_selected_new).getVisibility());
        assertTrue(editor.colorSeekbar.isEnabled());
        assertNotEquals(editor.backBitmap.getPixel(100, 10), editor.frontBitmap.getPixel(100, 10));
        assertNotNull(ActivityEditNeonWe.backImage.getDrawable());

        // Progress 150 must put one shared color filter object on both layers.
        editor.colorSeekbar.setProgress(150);
        assertNotNull(ActivityEditNeonWe.backImage.getColorFilter());
        assertSame(ActivityEditNeonWe.backImage.getColorFilter(), ActivityEditNeonWe.frontImage.getColorFilter());

        long t = SystemClock.uptimeMillis();
        // The drag from (10, 10) to (40, 30) is 30 px across and 20 px down. Only the back layer
        // gets the events, yet both layers must move by that amount.
        ActivityEditNeonWe.backImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ActivityEditNeonWe.backImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30f, ActivityEditNeonWe.backImage.getTranslationX(), 0.01f);
        assertEquals(20f, ActivityEditNeonWe.frontImage.getTranslationY(), 0.01f);

        // Position 0 clears the front layer and disables the color bar. Pressing the spiral button
        // again then hides the panel.
        pickSpiral(editor, 0);
        // "None" is never marked chosen.
        assertEquals(View.GONE, editor.spiralRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.we_neon_img_selected_new).getVisibility());
        assertNull(ActivityEditNeonWe.frontImage.getDrawable());
        assertFalse(editor.colorSeekbar.isEnabled());
        editor.spiralButton.performClick();
        assertEquals(View.GONE, editor.spiralLayout.getVisibility());

        // Back shows a dialog. The four buttons are then found in the editor's views, and each
        // must start the screen at the same index in targets.
        editor.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        int[] ids = {R.id.we_glitch_home_btn, R.id.we_home_btn, R.id.we_my_creation_glitch_btn, R.id.we_my_creation_neon_btn};
        Class<?>[] targets = {ActivityHomeGlitchWe.class, ActivityHome.class, ActivityCreationListGlitchWe.class, ActivityCreationListNeonWe.class};
        for (int i = 0; i < ids.length; i++) {
            click(editor, ids[i]);
            assertEquals(targets[i].getName(), next(editor));
        }
    }

    // The editor's save, the creations list and the preview on the saved file
    @Test
    public void aSaveLandsInTheCreationListAndOpensInThePreview() throws Exception {
        grant();
        ActivityEditNeonWe editor = editor();
        click(editor, R.id.we_btn_ok_new);
        // peek leaves the intent queued, so the get on the next line still finds the preview
        // start.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityPreviewPageNeonWe.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("path"));
        assertEquals(creations(), saved.getParentFile());
        // Day, month, year, hour, minute and second: saves at the same second of other minutes
        // keep apart.
        assertTrue(saved.getName().matches("IMG(_\\d\\d){6}\\.png"));
        // The decoded file must be as wide as the image container, so the save captures the
        // container at its own size.
        assertEquals(editor.imageContainer.getWidth(), BitmapFactory.decodeStream(new FileInputStream(saved)).getWidth());

        ActivityCreationListNeonWe list = Robolectric.buildActivity(ActivityCreationListNeonWe.class).setup().get();
        // Built after the save, the list must hold exactly that file. Clicking it passes the same
        // path to the preview, which must then load the image.
        assertEquals(1, list.adapter.getItemCount());
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(saved.getPath(), opened.getStringExtra("path"));
        ActivityPreviewPageNeonWe page = Robolectric.buildActivity(ActivityPreviewPageNeonWe.class, opened).setup().get();
        waitFor(() -> page.previewImage.getDrawable() != null);
    }

    @Test
    public void aSaveThatCannotBeWrittenKeepsTheEditorOpen() throws Exception {
        grant();
        // A plain file holds the folder's path, so the save cannot write there. The editor must
        // toast "Failed to Save", start nothing, stay open and hide its progress overlay.
        assertTrue(creations().createNewFile());
        ActivityEditNeonWe editor = editor();
        click(editor, R.id.we_btn_ok_new);
        waitFor(() -> "Failed to Save".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertEquals(View.GONE, editor.progressLayout.getVisibility());
    }

    /** Answers the activity's permission request as the system does, every permission alike. */
    static void answer(Activity activity, int result) {
        // Pops the permission request intent the activity started and reads the names it asked
        // for. It then returns one result per name, all with the same code, as the activity
        // result. In PackageManager terms -1 means denied and 0 means granted.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void aRefusedStoragePermissionSavesNothingAndAGrantedOneSaves() throws Exception {
        ActivityEditNeonWe editor = editor();
        click(editor, R.id.we_btn_ok_new);
        // Storage is not granted here, so the save must ask for the write permission.
        assertTrue(Arrays.asList(shadowOf(editor).getLastRequestedPermission().requestedPermissions).contains("android.permission.WRITE_EXTERNAL_STORAGE"));
        answer(editor, -1);
        // The sleep and idle give a save time to run if one started anyway. list() stays null, so
        // the folder was never created.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(creations().list());
        assertFalse(editor.isFinishing());

        click(editor, R.id.we_btn_ok_new);
        // Granting through the shadow before answering 0 makes later permission checks agree with
        // the answer. The save must then finish the editor and leave exactly one file.
        grant();
        answer(editor, 0);
        waitFor(editor::isFinishing);
        assertEquals(1, creations().list().length);
    }

    @Test
    public void previewSharesAndDeletesTheFileAfterAsking() throws Exception {
        File file = photo(creations(), "IMG_1.png", 40, 40, Color.GREEN);
        ActivityPreviewPageNeonWe page = Robolectric.buildActivity(ActivityPreviewPageNeonWe.class,
                new Intent().putExtra("path", file.getPath())).setup().get();
        click(page, R.id.ff_btn_share_neon);
        // Share goes through a chooser that wraps a send intent. Its stream URI must use the app's
        // FileProvider authority.
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zenrotro.photovideoeditor.fileProvider", stream.getAuthority());

        // Delete asks first. The negative button keeps the file; the positive one deletes it and
        // finishes the page.
        click(page, R.id.ff_btn_delete_neon);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertTrue(file.exists());
        click(page, R.id.ff_btn_delete_neon);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertTrue(page.isFinishing());

        // The navigation buttons still start their screens after the page is finishing. Each check
        // pops one intent.
        click(page, R.id.we_btn_home_new);
        assertEquals(ActivityHome.class.getName(), next(page));
        click(page, R.id.we_btn_my_creation);
        assertEquals(ActivityCreationListNeonWe.class.getName(), next(page));
        click(page, R.id.we_btn_back_new);
        assertEquals(ActivityHomeNeonWe.class.getName(), next(page));
    }

    @Test
    public void previewWithoutAPathToastsAndCloses() {
        // Built without a path extra, the page must finish during setup and toast "issue occur".
        ActivityPreviewPageNeonWe page = Robolectric.buildActivity(ActivityPreviewPageNeonWe.class).setup().get();
        assertTrue(page.isFinishing());
        assertEquals("issue occur", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creationListShowsNewestFirstAndRefreshesOnResume() throws Exception {
        File old = photo(creations(), "IMG_old.png", 20, 20, Color.RED);
        // Modification times of 1,000,000 ms and 2,000,000 ms make IMG_new the newer file. It must
        // come first whatever order the names would give.
        old.setLastModified(1_000_000L);
        File newer = photo(creations(), "IMG_new.png", 20, 20, Color.BLUE);
        newer.setLastModified(2_000_000L);
        org.robolectric.android.controller.ActivityController<ActivityCreationListNeonWe> controller =
                Robolectric.buildActivity(ActivityCreationListNeonWe.class).setup();
        ActivityCreationListNeonWe list = controller.get();
        assertEquals(newer, list.files.get(0));
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) list.recyclerView.getLayoutManager()).getSpanCount());

        photo(creations(), "IMG_more.png", 20, 20, Color.GREEN);
        // A third file added while the list is showing appears only after pause and resume, which
        // brings the count to 3.
        controller.pause().resume();
        assertEquals(3, list.adapter.getItemCount());

        click(list, R.id.we_btn_home_new);
        assertEquals(ActivityHome.class.getName(), next(list));
        click(list, R.id.we_btn_back_new);
        assertEquals(ActivityHomeNeonWe.class.getName(), next(list));
    }

    // Rules and branches
    @Test
    public void withoutStorageTheHomeAsksInsteadOfPickingOrListing() {
        // Each button gets a fresh home with no permission granted. The permission request must be
        // the only start, with nothing queued after it.
        for (int id : new int[]{R.id.we_btn_neon_gallery, R.id.we_btn_neon_creation}) {
            ActivityHomeNeonWe home = Robolectric.buildActivity(ActivityHomeNeonWe.class).setup().get();
            click(home, id);
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void homeResultsCancelledPickStartsNothingAndAnOlderCropDoesNotWin() throws Exception {
        ActivityHomeNeonWe home = Robolectric.buildActivity(ActivityHomeNeonWe.class).setup().get();
        // Calls onActivityResult directly. A cancelled pick must start nothing.
        home.onActivityResult(10, Activity.RESULT_CANCELED, null);
        assertNull(next(home));

        File file = photo(Environment.getExternalStorageDirectory(), "b.png", 20, 20, Color.RED);
        // croppedImage (5×5) and croppedBitmap (7×7) differ in size so the assertion can tell them
        // apart. After the crop result with code 11, selectedBitmap must be croppedBitmap, not the
        // croppedImage left over from before.
        ActivityHomeNeonWe.croppedImage = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        home.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ActivityHomeNeonWe.croppedBitmap = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
        home.onActivityResult(11, Activity.RESULT_OK, null);
        assertSame(ActivityHomeNeonWe.croppedBitmap, ActivityHomeNeonWe.selectedBitmap);
    }

}
