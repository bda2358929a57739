/*
 * Click handler that opens ActivityHome from the glitch creation-list screen with a plain explicit
 * intent. No flags are set and the list activity is not finished, so it stays below home on the
 * back stack.
 */
package app.creationlist;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListGlitchWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

public class CreationListHomeListener implements View.OnClickListener {

    public final ActivityCreationListGlitchWe activity;

    public CreationListHomeListener(ActivityCreationListGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ActivityHome.class));
    }
}
