/*
 * Second onboarding screen; it shows its layout and wires the next button to
 * BoardingTwoNextListener.
 */
package com.zenrotro.photovideoeditor.activity_boarding_we;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.BoardingTwoNextListener;

import com.zenrotro.photovideoeditor.R;

public class ActivityTwo extends AppCompatActivity
{


    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_boarding_two);
        nextButton = findViewById(R.id.we_next_btn);
        // The listener holds this activity, so what a tap does is decided there.
        nextButton.setOnClickListener(new BoardingTwoNextListener(this));
    }
}
