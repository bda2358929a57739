package app.onboarding;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityOne;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivityTwo;

/**
 * Advances onboarding from ActivityOne to ActivityTwo with a slide transition, then closes this
 * screen.
 */
public final class BoardingOneNextListener implements View.OnClickListener {
    public final ActivityOne activity;

    public BoardingOneNextListener(ActivityOne activityOne) {
        this.activity = activityOne;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ActivityTwo.class);
        // 335544320 is 0x10000000 | 0x04000000, i.e. FLAG_ACTIVITY_NEW_TASK |
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.addFlags(335544320);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.it_in, R.anim.it_out);
        activity.finish();
    }
}
