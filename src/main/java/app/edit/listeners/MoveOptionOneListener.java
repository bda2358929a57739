/*
 * Stores move option 1 in the default shared preferences and applies it to the image editor at
 * once.
 */
package app.edit.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;

/**
 * Listener for move option 1 button.
 */
public class MoveOptionOneListener implements View.OnClickListener {
    public final ActivityEditGlitchGalImageWe activity;

    public MoveOptionOneListener(ActivityEditGlitchGalImageWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background.
        sharedPref.edit().putInt("MoveOption", 1).apply();
        // The second argument is 1 here, 3 in MoveOptionTwoListener and 2 in
        // MoveOptionThreeListener, so it does not always equal the stored value.
        activity.applyMoveOption(2, 1);
    }
}
