/*
 * Click handler that routes a click on the glitch creation-list screen to that activity's own
 * onBackPressed, so whatever back handling it defines also runs here.
 */
package app.creationlist;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListGlitchWe;

public class CreationListBackListener implements View.OnClickListener {

    public final ActivityCreationListGlitchWe activity;

    public CreationListBackListener(ActivityCreationListGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
