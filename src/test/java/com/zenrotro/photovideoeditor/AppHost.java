/*
 * Drives the app under Robolectric like a scripted phone. run registers two cameras and the
 * manifest's content providers, deletes old screenshots, starts the launcher activity, and plays
 * each comma-separated step from the "steps" property. AppHost keeps its own back stack of
 * activity controllers with a parallel list of callers, so activities started by the app are
 * launched in turn, and the results of those started for a result go back to their caller when
 * they finish. After every step, settle idles the main looper and follows started intents, and
 * print logs the front screen and any new toast and saves a PNG of the screen.
 */
package com.zenrotro.photovideoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as a phone would, with Robolectric as its host: starts the launcher activity and
 * plays the steps of the system property "steps" (see README). Run by name, not part of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScanShadow.class)
public class AppHost {
    /**
     * stack and callers stay the same length; callers at index i is the activity that started
     * stack's entry i for a result, or null.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Activity> callers = new ArrayList<>();
    /**
     * Numbers the screenshots in order, as in 00-, 01-.
     */
    private int shot = 0;
    /**
     * How many toasts have been reported, so that print reports only new ones.
     */
    private int toasts = 0;
    /**
     * The last picker intent and permission request seen by follow; the "pick" and "grant" steps
     * answer them, so each must have been seen first.
     */
    private Intent picker, permissions;
    /**
     * Extra keys of the system's permission request intent and of its answer.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's back and front cameras.
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        // The phone creates the manifest's content providers at the app's start.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        File[] old = new File(System.getProperty("user.dir"), "target/screens").listFiles();
        // listFiles returns null when the folder does not exist yet.
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        System.out.println("external storage: " + Environment.getExternalStorageDirectory());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launch, null);
        print("start");
        // With no property the string is empty; split gives one empty step, which the isEmpty
        // check skips.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(",")) {
            if (!step.trim().isEmpty()) {
                play(step.trim());
                report(step.trim());
            }
        }
    }

    private void play(String step) {
        // Splits at the first colon only, then splits the rest again: "tap:we_btn_record:1" gives
        // the name "tap" and the arguments {"we_btn_record", "1"}.
        String[] p = step.split(":", 2);
        String[] a = p.length > 1 ? p[1].split(":") : new String[0];
        Activity front = front();
        switch (p[0]) {
            case "wait":
                // Advances the main looper's clock by the given milliseconds and runs what comes
                // due.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(a[0])));
                break;
            case "tap":
                // The optional second argument picks among views that share an id; it defaults to
                // the first.
                find(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 0).performClick();
                break;
            case "back":
                // Back goes to a dialog showing over the front activity, otherwise to the
                // activity.
                Dialog dialog = dialog();
                if (dialog != null) dialog.onBackPressed();
                else front.onBackPressed();
                break;
            case "seek":
                SeekBar bar = (SeekBar) find(a[0], 0);
                // Maps a value onto the track: with width 200, padding 10 on each side, max 100
                // and value 25, the track is 180 wide and x = 10 + 180 * 25 / 100 = 55.
                int width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
                float x = bar.getPaddingLeft() + width * Integer.parseInt(a[1]) / (float) bar.getMax();
                // A touch with no movement acts as a tap at that point.
                touch(bar, x, bar.getHeight() / 2f, 0, 0);
                break;
            case "drag":
                View view = find(a[0], 0);
                // Drags from the view's centre by dx and dy pixels.
                touch(view, view.getWidth() / 2f, view.getHeight() / 2f, Float.parseFloat(a[1]), Float.parseFloat(a[2]));
                break;
            case "pick":
                // Answers the recorded picker as if the given local file had been chosen.
                shadowOf(front).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(a[0]))));
                break;
            case "grant":
                // The system's answer to the permission request, as the phone hands it back.
                String[] asked = permissions.getStringArrayExtra(NAMES);
                // Grants on the application too, so later permission checks agree with the answer.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                // A new int array is all zeros, which is PERMISSION_GRANTED for every name asked.
                Intent answer = new Intent().putExtra(NAMES, asked).putExtra(RESULTS, new int[asked.length]);
                shadowOf(front).receiveResult(permissions, Activity.RESULT_OK, answer);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** One finger: down, moves in ten parts, up; view coordinates. */
    private void touch(View view, float x, float y, float dx, float dy) {
        long time = SystemClock.uptimeMillis();
        // Events are timed at the start time for down, 10 ms apart for the ten moves (the last at
        // 100 ms), and at 120 ms for up; with dx 100, the moves go 10, 20, up to 100.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The index-th view (0 first) with that id name, in the front dialog, else the front activity. */
    private View find(String idName, int index) {
        Application app = RuntimeEnvironment.getApplication();
        // Tries the app's ids first, then the framework's.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        Dialog dialog = dialog();
        List<View> found = new ArrayList<>();
        collect(dialog != null ? dialog.getWindow().getDecorView() : front().getWindow().getDecorView(), id, found);
        // Throws IndexOutOfBoundsException when fewer than index + 1 views match.
        return found.get(index);
    }

    private void collect(View view, int id, List<View> found) {
        // Depth-first with each parent before its children, which is the order the index counts
        // in.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The latest dialog, while it shows over the front activity. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context context = dialog.getContext();
        // Unwraps context wrappers down to the activity behind the dialog.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Only a dialog of the front activity counts, so one left from an activity lower in the
        // stack is ignored.
        return context == front() ? dialog : null;
    }

    private Activity front() {
        return stack.get(stack.size() - 1).get();
    }

    private void start(Intent intent, Activity caller) {
        // setup takes the new activity through create, start and resume until it is visible.
        stack.add(Robolectric.buildActivity(classOf(intent.getComponent()), intent).setup());
        callers.add(caller);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> classOf(ComponentName component) {
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the app's worker threads settle, then follows what they started. */
    private void settle() throws InterruptedException {
        // At most ten rounds; each one idles the looper on both sides of a 50 ms sleep, so the
        // worker threads can post back.
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = false;
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(front()).getNextStartedActivityForResult()) != null) {
                moved = true;
                // A plain startActivity is recorded with a negative request code, so no caller is
                // stored and no result goes back.
                follow(next.intent, next.requestCode >= 0 ? front() : null);
            }
            // Walks from the top down and never removes the last activity left on the stack.
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing()) {
                    moved = true;
                    Activity caller = callers.remove(i);
                    ActivityController<? extends Activity> done = stack.remove(i);
                    // The result goes back only to a caller that is still alive, and then the
                    // finished controller is driven to destroyed.
                    if (caller != null && !caller.isFinishing()) {
                        ShadowActivity shadow = shadowOf(activity);
                        shadowOf(caller).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    }
                    done.pause().stop().destroy();
                }
            }
            // Rounds 0 to 2 always run; from round 3 on, a round that moved nothing ends the loop.
            if (!moved && round > 2) return;
        }
    }

    private void follow(Intent intent, Activity caller) {
        ComponentName component = intent.getComponent();
        // Explicit intents aimed at this app are launched on the stack.
        if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("  opens " + component.getShortClassName());
            start(intent, caller);
            return;
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // Kept so that a later "grant" step can answer this request.
            permissions = intent;
            System.out.println("  asks for " + String.join(", ", intent.getStringArrayExtra(NAMES)));
            return;
        }
        // A chooser's inner intent is the one described, and it decides whether this is a pick.
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        // The outer intent is kept because receiveResult matches the result to the intent the
        // activity actually started.
        if (Intent.ACTION_PICK.equals(inner.getAction()) || Intent.ACTION_GET_CONTENT.equals(inner.getAction())) picker = intent;
        System.out.println("  leaves the app: action=" + inner.getAction() + " type=" + inner.getType() + " data=" + inner.getData()
                + " package=" + inner.getPackage() + (inner == intent ? "" : " chooser=\"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\"")
                + (inner.getStringExtra(Intent.EXTRA_TEXT) == null ? "" : " text=\"" + inner.getStringExtra(Intent.EXTRA_TEXT).trim() + "\""));
    }

    private void report(String step) throws Exception {
        settle();
        print(step);
    }

    private void print(String step) throws Exception {
        Activity front = front();
        System.out.println("step " + step + ": front " + front.getClass().getSimpleName());
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = dialog();
        View window = dialog != null ? dialog.getWindow().getDecorView() : front.getWindow().getDecorView();
        // A window that has not been laid out has no size, and no screenshot is taken.
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File dir = new File(System.getProperty("user.dir"), "target/screens");
            dir.mkdirs();
            // Files are named like 03-ActivityHomeGlitchWe.png: the shot number, then the front
            // activity's class.
            File png = new File(dir, String.format("%02d-%s.png", shot++, front.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screen: " + png);
        }
    }
}
