/*
 * Stores move option 3 in the default shared preferences and applies it to the image editor at
 * once.
 */
package app.edit.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;

/**
 * Listener for move option 3 button.
 */
public class MoveOptionThreeListener implements View.OnClickListener {
    public final ActivityEditGlitchGalImageWe activity;

    public MoveOptionThreeListener(ActivityEditGlitchGalImageWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background.
        sharedPref.edit().putInt("MoveOption", 3).apply();
        // The stored value is 3 but the second argument is 2. MoveOptionTwoListener pairs stored 2
        // with argument 3.
        activity.applyMoveOption(2, 2);
    }
}
