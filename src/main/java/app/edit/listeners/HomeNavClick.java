/*
 * Handles a click by returning from the edit activity to the main home screen. Clear-top with
 * new-task removes the screens above an existing home instance. The current activity finishes
 * after the custom transition is set.
 */
package app.edit.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditNeonWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

public class HomeNavClick implements View.OnClickListener {
    public final ActivityEditNeonWe activity;

    public HomeNavClick(ActivityEditNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity,
                ActivityHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.it_in, R.anim.it_out);
        activity.finish();
    }
}
