/*
 * Moves onboarding from screen five to screen six. It starts ActivitySix with NEW_TASK and
 * CLEAR_TOP, swaps in the it_in/it_out animations, and finishes screen five so back does not
 * return to it.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityFive;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivitySix;

public final class BoardingFiveNextListener implements View.OnClickListener {
    public final ActivityFive activity;

    public BoardingFiveNextListener(ActivityFive activityFive) {
        this.activity = activityFive;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ActivitySix.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Called right after startActivity so the animations apply to this transition.
        activity.overridePendingTransition(R.anim.it_in, R.anim.it_out);
        activity.finish();
    }
}
