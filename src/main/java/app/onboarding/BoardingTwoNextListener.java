/*
 * Moves onboarding from screen two to screen three. It starts ActivityThree with NEW_TASK and
 * CLEAR_TOP, swaps in the it_in/it_out animations, and finishes screen two so back does not return
 * to it.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityThree;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityTwo;

public final class BoardingTwoNextListener implements View.OnClickListener {
    public final ActivityTwo activity;

    public BoardingTwoNextListener(ActivityTwo activityTwo) {
        this.activity = activityTwo;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ActivityThree.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Called right after startActivity so the animations apply to this transition.
        activity.overridePendingTransition(R.anim.it_in, R.anim.it_out);
        activity.finish();
    }
}
