/*
 * Stores move option 2 in the default shared preferences and applies it to the image editor at
 * once.
 */
package app.edit.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;

/**
 * Listener for move option 2 button.
 */
public class MoveOptionTwoListener implements View.OnClickListener {
    public final ActivityEditGlitchGalImageWe activity;

    public MoveOptionTwoListener(ActivityEditGlitchGalImageWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // apply() updates the in-memory preferences immediately and writes to disk in the
        // background.
        sharedPref.edit().putInt("MoveOption", 2).apply();
        // The stored value is 2 but the second argument is 3. MoveOptionThreeListener pairs stored
        // 3 with argument 2.
        activity.applyMoveOption(2, 3);
    }
}
