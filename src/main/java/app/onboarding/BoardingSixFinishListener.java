/*
 * Ends onboarding on screen six. A click stores a flag in the private my_preferences file, starts
 * ActivityLoading with NEW_TASK and CLEAR_TOP, and finishes screen six.
 */
package app.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zenrotro.photovideoeditor.ActivityLoading;
import com.zenrotro.photovideoeditor.activity_boarding_we.ActivitySix;

public final class BoardingSixFinishListener implements View.OnClickListener {
    public final ActivitySix activity;

    public BoardingSixFinishListener(ActivitySix activitySix) {
        this.activity = activitySix;
    }

    @Override
    public final void onClick(View view) {
        // Setting "isFirstLunch" to false marks onboarding as seen;
        // apply() writes it in the background.
        SharedPreferences.Editor edit = activity.getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isFirstLunch", false);
        edit.apply();
        // Started right after apply, without waiting for the write; unlike the earlier steps, no
        // transition animation is overridden here.
        Intent intent = new Intent(activity, ActivityLoading.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
