package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityFour;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityThree;

import java.util.Objects;

/**
 * Advances onboarding from ActivityThree to ActivityFour.
 */
public final class BoardingThreeNextListener implements View.OnClickListener {
    public final ActivityThree activity;

    public BoardingThreeNextListener(ActivityThree activityThree) {
        this.activity = activityThree;
    }

    @Override
    public final void onClick(View view) {
        ActivityThree activityThree = this.activity;
        Objects.requireNonNull(activityThree);
        // Unlike the neighbouring steps, no custom transition is applied after this start.
        Intent intent = new Intent(new Intent(activityThree, ActivityFour.class));
        intent.addFlags(335544320);
        activityThree.startActivity(intent);
        activityThree.finish();
    }
}
