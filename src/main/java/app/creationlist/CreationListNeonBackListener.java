/*
 * Neon counterpart of the creation-list back handler: a click calls onBackPressed on the neon list
 * activity, so that activity's own back handling runs.
 */
package app.creationlist;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListNeonWe;

public class CreationListNeonBackListener implements View.OnClickListener {

    public final ActivityCreationListNeonWe activity;

    public CreationListNeonBackListener(ActivityCreationListNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
