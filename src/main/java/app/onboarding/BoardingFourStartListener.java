/*
 * Click handler for screen four's start button that calls showAdThenContinue, the same method the
 * ad load callback calls once an ad loads.
 */
package app.onboarding;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityFour;

public final class BoardingFourStartListener implements View.OnClickListener {
    public final ActivityFour activity;

    public BoardingFourStartListener(ActivityFour activityFour) {
        this.activity = activityFour;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showAdThenContinue();
    }
}
