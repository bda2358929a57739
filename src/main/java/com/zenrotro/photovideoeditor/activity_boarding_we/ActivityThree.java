/*
 * Third onboarding screen; it wires the next button to BoardingThreeNextListener and starts an
 * interstitial load as soon as it is created.
 */
package com.zenrotro.photovideoeditor.activity_boarding_we;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.BoardingThreeAdCallback;
import app.onboarding.BoardingThreeNextListener;

import com.zenrotro.photovideoeditor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ActivityThree extends AppCompatActivity
{

    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_boarding_three);
        nextButton = findViewById(R.id.we_next_btn);
        nextButton.setOnClickListener(new BoardingThreeNextListener(this));
        // The load starts on creation, independent of any tap. Its result goes to
        // BoardingThreeAdCallback, which receives this activity.
        InterstitialAd.load(this, getString(R.string.gn_boarding_interstitial), new AdRequest.Builder().build(), new BoardingThreeAdCallback(this));
    }
}
