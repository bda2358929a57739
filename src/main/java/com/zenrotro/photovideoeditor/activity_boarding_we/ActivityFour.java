/*
 * Fourth onboarding screen, which places an interstitial before the move to ActivityFive. It
 * reuses an ad already held in InterstitialAdHolder or loads its own on creation.
 * showAdThenContinue shows a ready ad and moves on when it is dismissed or fails to show. With no
 * ad, it blocks the screen with a wait dialog and leaves the rest to BoardingFourAdCallback.
 * goToActivityFive closes that dialog, opens the next screen and finishes this one.
 */
package com.zenrotro.photovideoeditor.activity_boarding_we;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdHolder;
import app.onboarding.BoardingFourAdCallback;
import app.onboarding.BoardingFourStartListener;

import com.zenrotro.photovideoeditor.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivityFour extends AppCompatActivity
{


    /**
     * Null when neither the holder nor the load supplied an ad; cleared after each use so an ad is
     * shown once.
     */
    public InterstitialAd interstitialAd;

    public Button nextButton;

    /**
     * Created only in the fallback path of showAdThenContinue, so it may be null when
     * goToActivityFive runs.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_boarding_four);
        nextButton = findViewById(R.id.we_next_btn);
        nextButton.setOnClickListener(new BoardingFourStartListener(this));
        this.interstitialAd = InterstitialAdHolder.interstitialAd;
        if (this.interstitialAd == null) {
            InterstitialAd.load(this, getString(R.string.gn_boarding_interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback()
            {
                public void onAdFailedToLoad(LoadAdError adError) {
                    // A failed load leaves interstitialAd null, so a later showAdThenContinue
                    // takes the wait-dialog path and loads again.
                    super.onAdFailedToLoad(adError);
                }

                public void onAdLoaded(InterstitialAd mInterstitialAd) {
                    super.onAdLoaded(mInterstitialAd);
                    ActivityFour.this.interstitialAd = mInterstitialAd;
                }
            });
        }
    }

    public void goToActivityFive() {
        Intent intent = new Intent(this, ActivityFive.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fallback load's wait dialog closes with the screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        startActivity(intent);
        finish();
    }

    public void showAdThenContinue() {
        if (this.interstitialAd != null) {
            this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
            {
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    ActivityFour.this.goToActivityFive();
                    ActivityFour.this.interstitialAd = null;
                }

                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    ActivityFour.this.goToActivityFive();
                    ActivityFour.this.interstitialAd = null;
                }
            });
            this.interstitialAd.show(this);
            return;
        }
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so Back cannot close it while the load is pending; goToActivityFive
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please, wait");
        progressDialog.show();
        InterstitialAd.load(this, getString(R.string.gn_boarding_interstitial), new AdRequest.Builder().build(), new BoardingFourAdCallback(ActivityFour.this));
    }
}
