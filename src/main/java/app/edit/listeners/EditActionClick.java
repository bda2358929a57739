/*
 * Handles a click by asking the edit activity to show its exit dialog, passing that same activity
 * as the argument.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;

public class EditActionClick implements View.OnClickListener {
    public final ActivityEditNeonWe activity;

    public EditActionClick(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showExitDialog(activity);
    }
}
