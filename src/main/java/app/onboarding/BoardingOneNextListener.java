/*
 * Moves onboarding from screen one to screen two. It starts ActivityTwo with NEW_TASK and
 * CLEAR_TOP, swaps in the it_in/it_out animations, and finishes screen one so back does not return
 * to it.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityOne;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityTwo;

public final class BoardingOneNextListener implements View.OnClickListener {
    public final ActivityOne activity;

    public BoardingOneNextListener(ActivityOne activityOne) {
        this.activity = activityOne;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ActivityTwo.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Called right after startActivity so the animations apply to this transition.
        activity.overridePendingTransition(R.anim.it_in, R.anim.it_out);
        activity.finish();
    }
}
