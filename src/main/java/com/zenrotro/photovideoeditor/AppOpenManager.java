/*
 * Runs an app-open ad around the splash screen. It tracks the foreground activity through activity
 * lifecycle callbacks and reacts when the process comes to the foreground through the process
 * lifecycle observer. On process start it shows a cached ad only while ActivitySplash is current;
 * otherwise it goes straight to onAdDismissed. onAdDismissed ends the flow: it unregisters the
 * activity callbacks, clears the ad and the showing flag, and notifies the static adCloseListener.
 * isShowingAd and adCloseListener are static, so other classes share them.
 */
package com.zenrotro.photovideoeditor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdCloseListener;
import app.ads.AppOpenLoadCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver
{


    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static boolean isShowingAd = false;
    /**
     * Set by ActivitySplash; onAdDismissed calls it on every run while it is non-null.
     */
    public static AdCloseListener adCloseListener;
    public static String adUnitId;
    public static FullScreenContentCallback fullScreenCallback;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public final MyApplication application;
    /**
     * A millisecond timestamp that isAdAvailable compares with the current time.
     */
    public long loadTime = 0;

    static {
        adUnitId = "ca-app-pub-3940256099942544/3419835294";
    }

    /**
     * Set in onActivityStopped and never reset in this class. Together with isShowingAd, it makes
     * onActivityResumed end the flow.
     */
    public boolean wasStopped = false;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        // The resource value replaces the unit id from the static initializer once a manager is
        // constructed.
        adUnitId = myApplication.getString(R.string.gn_open_app_ad);
        myApplication.registerActivityLifecycleCallbacks(this);
        // observe the process lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void onAdDismissed() {
        Activity activity = this.currentActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
        // After this, activity callbacks no longer update currentActivity, so later process starts
        // find it null and come straight back here.
        this.application.unregisterActivityLifecycleCallbacks(this);
        this.currentActivity = null;
        this.appOpenAd = null;
        isShowingAd = false;
        if (adCloseListener != null) {
            adCloseListener.onAdClosed();
        }
    }

    public boolean isAdAvailable() {
        // a loaded ad is considered fresh for four hours
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 4 * 3600000L;
    }

    public void showAdIfAvailable() {
        // While an ad is showing, nothing happens. When no fresh ad exists, a load starts with
        // AppOpenLoadCallback and the call returns without showing anything.
        if (isShowingAd || !isAdAvailable()) {
            if (!isAdAvailable()) {
                this.loadCallback = new AppOpenLoadCallback(this);
                AppOpenAd.load(this.application, adUnitId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
                return;
            }
            return;
        }
        fullScreenCallback = new FullScreenContentCallback()
        {
            public void onAdDismissedFullScreenContent() {
                AppOpenManager.this.onAdDismissed();
            }

            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // An ad that cannot be shown ends the flow as a dismissed one does.
                AppOpenManager.this.onAdDismissed();
            }

            public void onAdShowedFullScreenContent() {
                AppOpenManager.isShowingAd = true;
            }
        };
        Activity activity = this.currentActivity;
        // Activities are matched by simple class name, so the ad is shown only over
        // ActivitySplash; anywhere else the flow ends at once.
        if (activity == null || !activity.getClass().getSimpleName().equals(ActivitySplash.class.getSimpleName())) {
            onAdDismissed();
            return;
        }
        this.appOpenAd.setFullScreenContentCallback(fullScreenCallback);
        this.appOpenAd.show(this.currentActivity);
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        // Once any activity has stopped, resuming while the ad is flagged as showing reaches
        // onAdDismissed even if no dismissal callback arrived.
        if (this.wasStopped && isShowingAd) {
            onAdDismissed();
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
        this.currentActivity = null;
        this.wasStopped = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Activity activity = this.currentActivity;
        if (activity == null || !activity.getClass().getSimpleName().equals(ActivitySplash.class.getSimpleName())) {
            onAdDismissed();
        } else {
            showAdIfAvailable();
        }
    }
}
