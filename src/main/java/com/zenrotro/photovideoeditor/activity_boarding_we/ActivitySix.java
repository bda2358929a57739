/*
 * Sixth onboarding screen; it shows its layout and wires the button to BoardingSixFinishListener.
 */
package com.zenrotro.photovideoeditor.activity_boarding_we;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.BoardingSixFinishListener;

import com.zenrotro.photovideoeditor.R;

public class ActivitySix extends AppCompatActivity
{

    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_boarding_six);
        nextButton = findViewById(R.id.we_next_btn);
        // The listener holds this activity, so what a tap does is decided there.
        nextButton.setOnClickListener(new BoardingSixFinishListener(this));
    }
}
