/*
 * Moves onboarding from screen three to screen four with NEW_TASK and CLEAR_TOP flags, then
 * finishes screen three. Unlike steps one, two and five, it sets no custom transition animation.
 */
package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityFour;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityThree;

public final class BoardingThreeNextListener implements View.OnClickListener {
    public final ActivityThree activity;

    public BoardingThreeNextListener(ActivityThree activityThree) {
        this.activity = activityThree;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ActivityFour.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
