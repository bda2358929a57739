/*
 * Click handler that shares a plain-text recommendation of the app, with its Play Store link,
 * through the system chooser.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * Trình nghe nút chia sẻ ứng dụng.
 */
public class ShareAppListener implements View.OnClickListener {
    public final ActivityHome activity;

    public ShareAppListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));

            // The text is a newline, "Recommend this app" and the app name, then two newlines,
            // then the details link for this package followed by a space and two newlines.
            String text = "\nRecommend this app " + activity.getString(R.string.app_name) + "\n\n";
            text = text + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " \n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);

            // The chooser gets an empty title. Any exception while building or launching the
            // intent is swallowed, so a failed share does nothing visible.
            activity.startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception ignored) {
        }
    }
}
