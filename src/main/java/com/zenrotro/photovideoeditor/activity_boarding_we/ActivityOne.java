/*
 * First onboarding screen, which the splash opens when the first-launch flag is unset or true; it
 * wires the next button to BoardingOneNextListener.
 */
package com.zenrotro.photovideoeditor.activity_boarding_we;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.onboarding.BoardingOneNextListener;

import com.zenrotro.photovideoeditor.R;

public class ActivityOne extends AppCompatActivity {

    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity_boarding_one);

        nextButton = findViewById(R.id.we_next_btn);
        // The listener holds this activity, so what a tap does is decided there.
        nextButton.setOnClickListener(new BoardingOneNextListener(this));
    }
}
