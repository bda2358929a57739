package com.zenrotro.photovideoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;


import com.codemybrainsout.ratingdialog.RatingDialog;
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

/** Launch jobs 1-4: start, onboarding, loading, home. The first start runs first, in a fresh process. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LaunchTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent clickNext(Activity activity) {
        activity.findViewById(R.id.we_next_btn).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void job1FirstLaunchGoesToOnboardingOnceTheAppOpenAdDoesNotFill() {
        // The phone creates lifecycle-process's provider, so the process start reaches AppOpenManager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        idle();
        assertEquals(ActivityOne.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job1SecondLaunchGoesHomeAtTheLatestAfterTheTimeout() {
        RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstLunch", false).commit();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(ActivityHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job2OnboardingWalksToLoadingAndStoresItWasSeen() {
        assertEquals(ActivityTwo.class.getName(), clickNext(Robolectric.buildActivity(ActivityOne.class).setup().get()).getComponent().getClassName());
        assertEquals(ActivityThree.class.getName(), clickNext(Robolectric.buildActivity(ActivityTwo.class).setup().get()).getComponent().getClassName());
        assertEquals(ActivityFour.class.getName(), clickNext(Robolectric.buildActivity(ActivityThree.class).setup().get()).getComponent().getClassName());
        // Four: no ad held, so Start waits behind a progress dialog until the load answers no fill.
        ActivityFour four = Robolectric.buildActivity(ActivityFour.class).setup().get();
        idle();
        four.findViewById(R.id.we_next_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertEquals(ActivityFive.class.getName(), shadowOf(four).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ActivitySix.class.getName(), clickNext(Robolectric.buildActivity(ActivityFive.class).setup().get()).getComponent().getClassName());
        Intent loading = clickNext(Robolectric.buildActivity(ActivitySix.class).setup().get());
        assertEquals(ActivityLoading.class.getName(), loading.getComponent().getClassName());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0).getBoolean("isFirstLunch", true));
    }

    @Test
    public void job3LoadingOpensHomeAfterFiveSecondsWhenNoAdFills() {
        ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(loading).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = shadowOf(loading).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void job4HomeOpensEachScreenAndAsksBeforeLeaving() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        idle();
        assertNull(home.nativeAd);
        home.glitchButton.performClick();
        assertEquals(ActivityHomeGlitchWe.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.neonButton.performClick();
        assertEquals(ActivityHomeNeonWe.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.shareButton.performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName()));
        home.privacyText.performClick();
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(home.getString(R.string.my_basic_privacy_url), privacy.getDataString());
        home.rateUsButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.basic_btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.basic_btn_ok).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void job4RatingBelowThresholdShowsFeedbackFormAtThresholdOpensStore() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        home.rateUsButton.performClick();
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        dialog.getRatingBarView().setRating(2);
        assertTrue(dialog.getFormTitleTextView().isShown());
        assertEquals(home.getString(R.string.neon_rate_as_app_04), dialog.getFormTitleTextView().getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.rateUsButton.performClick();
        dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        dialog.getRatingBarView().setRating(3);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zenrotro.photovideoeditor", store.getDataString());
        assertFalse(dialog.isShowing());
    }
}
