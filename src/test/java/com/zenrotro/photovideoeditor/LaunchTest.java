/*
 * Drives the app's launch path in Robolectric: splash to onboarding or home, the six onboarding
 * screens, the loading screen's timeout and ad handling, and the home screen's buttons, exit
 * dialog and rating dialog. Tests run in name order, so the first-launch test comes before the
 * test that stores the returning-user flag. Helpers drain the main looper after a click and pop
 * the activity each screen started. ad(...) builds an interstitial whose show step the test
 * scripts, so the ad branches run on demand. Each check compares the class name of the started
 * component; the started screen itself is never launched.
 */
package com.zenrotro.photovideoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.onboarding.BoardingFourAdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityFive;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityFour;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityOne;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivitySix;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityThree;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityTwo;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/** Launch: start, onboarding, loading, home. The first start runs first, in a fresh process. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaunchTest {

    /**
     * Runs every task already due on the main looper without moving the clock, so work posted by a
     * click or by setup has run before the test asserts; timed work still needs idleFor.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the shared next button, lets posted work run, then returns and removes the oldest
     * intent the activity started, or null if it started none. Because the intent is removed, each
     * later call sees the next start.
     */
    static Intent clickNext(Activity activity) {
        activity.findViewById(R.id.we_next_btn).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** An interstitial whose show hands the activity and the callback on. */
    static InterstitialAd ad(BiConsumer<Activity, FullScreenContentCallback> show) {
        // The code under test sets the callback and later calls show. The stored callback is what
        // the scripted show receives, so a lambda can report a dismissal or a show failure through
        // it. If show ran before any callback was set, the lambda would get null.
        return new InterstitialAd() {
            FullScreenContentCallback callback;

            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            public void show(Activity activity) {
                show.accept(activity, callback);
            }
        };
    }

    @Test
    public void firstLaunchGoesToOnboardingOnceTheAppOpenAdDoesNotFill() {
        // The phone creates lifecycle-process's provider, so the process start reaches AppOpenManager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // After the looper drains, with no clock advance, ActivityOne must already be the first
        // screen the splash started.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        idle();
        assertEquals(ActivityOne.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondLaunchGoesHomeAtTheLatestAfterTheTimeout() {
        // Stores the flag that marks a returning user. commit writes synchronously, so the value
        // is in place before the splash is created, and the key must be spelled as the app reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstLunch", false).commit();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Twenty seconds of looper time passes the splash's timeout, so home must have started
        // whether or not an ad answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(ActivityHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onboardingWalksToLoadingAndStoresItWasSeen() {
        // Each onboarding screen is built on its own and only its next intent is checked; the
        // screens are not chained in one task.
        assertEquals(ActivityTwo.class.getName(), clickNext(Robolectric.buildActivity(ActivityOne.class).setup().get()).getComponent().getClassName());
        assertEquals(ActivityThree.class.getName(), clickNext(Robolectric.buildActivity(ActivityTwo.class).setup().get()).getComponent().getClassName());
        assertEquals(ActivityFour.class.getName(), clickNext(Robolectric.buildActivity(ActivityThree.class).setup().get()).getComponent().getClassName());
        // Four: no ad held, so Start waits behind a progress dialog until the load answers no fill.
        ActivityFour four = Robolectric.buildActivity(ActivityFour.class).setup().get();
        // Drains the work queued during setup, so the click below meets a settled load state.
        idle();
        four.findViewById(R.id.we_next_btn).performClick();
        // Checked before any more idling: the click shows the dialog at once and holds back the
        // start of ActivityFive.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Draining now delivers the load result. It must both start ActivityFive and hide the same
        // dialog shown above.
        idle();
        assertEquals(ActivityFive.class.getName(), shadowOf(four).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ActivitySix.class.getName(), clickNext(Robolectric.buildActivity(ActivityFive.class).setup().get()).getComponent().getClassName());
        Intent loading = clickNext(Robolectric.buildActivity(ActivitySix.class).setup().get());
        assertEquals(ActivityLoading.class.getName(), loading.getComponent().getClassName());
        // The default here is true, so the check passes only if walking to loading stored false
        // under that key.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0).getBoolean("isFirstLunch", true));
    }

    @Test
    public void onboardingShowsTheAdThatFillsOnTheRetryThenGoesOn() {
        ActivityFour four = Robolectric.buildActivity(ActivityFour.class).setup().get();
        List<Activity> shownOn = new ArrayList<>();
        // Calls the load callback directly with an ad whose show records the activity and
        // dismisses at once. No idle follows, so showing the ad and starting ActivityFive must
        // both happen inside onAdLoaded.
        new BoardingFourAdCallback(four).onAdLoaded(ad((activity, callback) -> {
            shownOn.add(activity);
            callback.onAdDismissedFullScreenContent();
        }));
        assertEquals(List.of(four), shownOn);
        assertEquals(ActivityFive.class.getName(), shadowOf(four).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingOpensHomeAfterFiveSecondsWhenNoAdFills() {
        ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        // At 4.9 s of looper time nothing has started, and 200 ms later (5.1 s in all) home has,
        // so the timeout falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(loading).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = shadowOf(loading).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        // The flags must equal this pair exactly; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(loading.isFinishing());

        // An ad that loaded but cannot be shown opens home too.
        ActivityLoading second = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        // Set after setup but before the five-second timer fires, so the timeout finds an ad and
        // calls show. The scripted show reports a failure, and home must still start and the
        // screen finish.
        second.interstitialAd = ad((activity, callback) -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(ActivityHome.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void homeOpensEachScreenAndAsksBeforeLeaving() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        idle();
        home.glitchButton.performClick();
        assertEquals(ActivityHomeGlitchWe.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.neonButton.performClick();
        assertEquals(ActivityHomeNeonWe.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.shareButton.performClick();
        // The share start wraps the send intent in EXTRA_INTENT, as a chooser does. Its text must
        // carry a store details link for this package.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName()));
        home.privacyText.performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(home.getString(R.string.my_basic_privacy_url), privacy.getDataString());

        // Back opens an exit dialog instead of finishing. Cancel must close it and keep home
        // alive; a second back followed by ok must finish home.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.basic_btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.basic_btn_ok).performClick();
        assertTrue(home.isFinishing());
    }

    /** The views of that type in the dialog's window, in layout order. */
    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        // Walks depth-first and adds a matching view before its children, which gives layout
        // order. The loop never runs for a view that is not a ViewGroup. Every match goes into the
        // list passed in, which is returned for chaining.
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    @Test
    public void ratingBelowThresholdShowsFeedbackFormAtThresholdOpensStore() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.rateUsButton.performClick();
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Setting the first rating bar to 2 fires its change listener. Nothing starts, so 2 is
        // below the store threshold.
        views(window, RatingBar.class, new ArrayList<>()).get(0).setRating(2);
        assertNull(shadowOf(home).getNextStartedActivity());
        List<TextView> texts = views(window, TextView.class, new ArrayList<>());
        // Finds the feedback title and the send text by their string resources. findFirst().get()
        // throws when a text is absent, which fails the test.
        TextView formTitle = texts.stream().filter(t -> t.getText().toString().equals(home.getString(R.string.neon_rate_as_app_04))).findFirst().get();
        assertTrue(formTitle.isShown());
        views(window, EditText.class, new ArrayList<>()).get(0).setText("More spirals");
        texts.stream().filter(t -> t.getText().toString().equals(home.getString(R.string.neon_rate_as_app_06))).findFirst().get().performClick();
        idle();
        // After sending, the latest dialog is a message dialog, and the thanks text sits in its
        // standard message view.
        TextView thanks = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.we_txt_feedback_thanks), thanks.getText().toString());

        home.rateUsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A rating of 3 opens the store at once and closes the rating dialog. With the case above
        // this pins the threshold: 2 gives the feedback form, 3 gives the store.
        views(dialog.getWindow().getDecorView(), RatingBar.class, new ArrayList<>()).get(0).setRating(3);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zenrotro.photovideoeditor", store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
