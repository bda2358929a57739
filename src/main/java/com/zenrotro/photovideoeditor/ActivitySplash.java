/*
 * Splash screen that waits for the app-open ad flow run by AppOpenManager, then routes to
 * onboarding or home. It installs a static close listener that AppOpenManager calls when its flow
 * ends, and posts a 20-second SplashTimeoutRunnable on handler. navigateNext cancels that pending
 * runnable when it runs.
 */
package com.zenrotro.photovideoeditor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ads.AdCloseListener;
import app.ads.SplashAdHandler;
import app.ads.SplashTimeoutRunnable;

import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityOne;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

public class ActivitySplash extends AppCompatActivity
{


    public ImageView iconView;

    public Handler handler = new Handler();
    public boolean navigated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_activity_loading_splash);

        final SharedPreferences sharedPreferences = getSharedPreferences("my_preferences", MODE_PRIVATE);

        iconView = findViewById(R.id.it_icon_loader);
        // animated loader drawable via the bundled image loading library
        Glide.with(this).load(R.drawable.my_basic_loader_anim).into(iconView);
        AppOpenManager.adCloseListener = new SplashAdHandler(this, sharedPreferences);
        // The runnable is posted on this handler so that removeCallbacksAndMessages in
        // navigateNext can cancel it.
        handler.postDelayed(new SplashTimeoutRunnable(this), 20000L);
        AppOpenManager.adCloseListener = new AdCloseListener() {
            @Override
            public void onAdClosed()
            {
                // The static listener is cleared first, so a later onAdDismissed in AppOpenManager
                // cannot navigate a second time.
                AppOpenManager.adCloseListener = null;
                ActivitySplash.this.navigateNext(sharedPreferences);
            }
        };
    }

    public void navigateNext(SharedPreferences sharedPreferences)
    {
        // The flag defaults to true, so with no stored value, as on a fresh install, the user goes
        // to the first onboarding screen.
        if (sharedPreferences.getBoolean("isFirstLunch", true)) {
            startActivity(new Intent(this, ActivityOne.class));
        } else {
            startActivity(new Intent(this, ActivityHome.class));
        }
        handler.removeCallbacksAndMessages(null);
        // finishAffinity closes the splash and any activities below it in the task, so Back from
        // the next screen does not return here.
        finishAffinity();
    }
}
