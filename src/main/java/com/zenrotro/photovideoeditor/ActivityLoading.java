/*
 * Shows an animated loader, starts loading a full-screen interstitial at once, and five seconds
 * later tries to show it. The load callback stores the ad in interstitialAd, and showAd reads that
 * field, so the ad appears only if the load finished within the delay. A shown ad leads to the
 * home screen when it is dismissed or fails to show. If no ad was ready, showAd starts a second
 * load and hands it to LoadingAdLoadCallback.
 */
package com.zenrotro.photovideoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ads.LoadingAdLoadCallback;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivityLoading extends AppCompatActivity {

    public ImageView iconView;
    /**
     * Null until the first load succeeds; showAd branches on it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mb_activity_loading);
        iconView = findViewById(R.id.it_icon_loader);
        // animated loader drawable via the bundled image loading library
        Glide.with(this).load(R.drawable.my_basic_loader_anim).into(iconView);
        // The 5000 ms delay gives the load started below time to complete; if it has not, showAd
        // takes the reload path.
        new Handler().postDelayed(this::showAd, 5000L);
        InterstitialAd.load(this, getString(R.string.gn_loading_interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdLoaded(InterstitialAd mInterstitialAd)
            {
                super.onAdLoaded(mInterstitialAd);
                interstitialAd = mInterstitialAd;
            }
        });
    }

    public void showAd()
    {
        if (interstitialAd != null)
        {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
            {
                public void onAdDismissedFullScreenContent()
                {
                    super.onAdDismissedFullScreenContent();
                    Intent intent = new Intent(ActivityLoading.this, ActivityHome.class);
                    // Calling finish after starting home removes the loader, so Back from home
                    // does not return to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityLoading.this.startActivity(intent);
                    ActivityLoading.this.finish();
                }

                public void onAdFailedToShowFullScreenContent(AdError adError)
                {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // An ad that cannot be shown moves on to home as a dismissed one does.
                    onAdDismissedFullScreenContent();
                }
            });
            interstitialAd.show(ActivityLoading.this);
            return;
        }
        // No ad was ready after the delay, so a fresh load starts and LoadingAdLoadCallback, which
        // receives this activity, decides what follows.
        InterstitialAd.load(this, getString(R.string.gn_loading_interstitial), new AdRequest.Builder().build(), new LoadingAdLoadCallback(ActivityLoading.this));
    }
}
