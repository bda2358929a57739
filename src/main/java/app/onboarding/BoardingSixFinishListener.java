package app.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zenrotro.photovideoeditor.ActivityLoading;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivitySix;

/**
 * Last onboarding step: records that onboarding is done, then opens ActivityLoading.
 */
public final class BoardingSixFinishListener implements View.OnClickListener {
    public final ActivitySix activity;

    public BoardingSixFinishListener(ActivitySix activitySix) {
        this.activity = activitySix;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 is MODE_PRIVATE. Setting "isFirstLunch" to false marks onboarding as seen;
        // apply() writes it in the background.
        SharedPreferences.Editor edit = activity.getSharedPreferences("my_preferences", 0).edit();
        edit.putBoolean("isFirstLunch", false);
        edit.apply();
        Intent intent = new Intent(activity, ActivityLoading.class);
        // Same NEW_TASK | CLEAR_TOP flags as the other steps.
        intent.addFlags(335544320);
        activity.startActivity(intent);
        activity.finish();
    }
}
