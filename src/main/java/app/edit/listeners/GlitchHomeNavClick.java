/*
 * Handles a click by leaving the edit activity for the glitch home screen. Clear-top with a new
 * task reuses a home instance already in the stack. The edit activity is finished.
 */
package app.edit.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

public class GlitchHomeNavClick implements View.OnClickListener {
    public final ActivityEditNeonWe activity;

    public GlitchHomeNavClick(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ActivityHomeGlitchWe.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // The transition call follows startActivity so this animation replaces the default.
        activity.overridePendingTransition(R.anim.it_in, R.anim.it_out);
        activity.finish();
    }
}
