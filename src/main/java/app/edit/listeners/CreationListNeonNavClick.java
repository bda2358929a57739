/*
 * Handles a click by moving from the edit screen to the neon creation list. It uses the same
 * clear-top and new-task flags, so an instance already in the stack is reused. The current
 * activity finishes afterwards.
 */
package app.edit.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListNeonWe;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;

public class CreationListNeonNavClick implements View.OnClickListener {
    public final ActivityEditNeonWe activity;

    public CreationListNeonNavClick(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ActivityCreationListNeonWe.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The animation pair is applied to the transition that startActivity just queued.
        activity.overridePendingTransition(R.anim.it_in, R.anim.it_out);
        activity.finish();
    }
}
