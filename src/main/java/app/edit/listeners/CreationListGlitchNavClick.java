/*
 * Handles a click in the edit screen by moving to the glitch creation list. The new-task and
 * clear-top flags bring up an existing instance of that screen by closing whatever sits above it.
 * The edit activity is then finished, so back does not return to it.
 */
package app.edit.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListGlitchWe;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;

public class CreationListGlitchNavClick implements View.OnClickListener {
    public final ActivityEditNeonWe activity;

    public CreationListGlitchNavClick(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ActivityCreationListGlitchWe.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The custom animation replaces the default one only if it is set right after
        // startActivity.
        activity.overridePendingTransition(R.anim.it_in, R.anim.it_out);
        activity.finish();
    }
}
