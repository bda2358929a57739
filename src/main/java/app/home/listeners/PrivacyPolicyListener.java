/*
 * Click handler that opens the address in the my_basic_privacy_url string resource through an
 * ACTION_VIEW intent, so the system chooses which app shows it.
 */
package app.home.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHome;

/**
 * Trình nghe nút chính sách riêng tư.
 */
public class PrivacyPolicyListener implements View.OnClickListener {
    public final ActivityHome activity;

    public PrivacyPolicyListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(activity.getString(R.string.my_basic_privacy_url)));
        activity.startActivity(intent);
    }
}
