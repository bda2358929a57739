/*
 * Runs when AdsInitializer.requestPermission grants its callback, and opens the Glitch creation
 * list only once external storage write access is held. On API 23 and later it checks
 * WRITE_EXTERNAL_STORAGE; if that is missing, it asks for it and returns without navigating, so
 * the list opens only on a later call. Below API 23 permissions are granted at install, so the
 * list opens straight away.
 */
package app.home.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListGlitchWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

import app.ads.AdsInitializer;

/**
 * Callback mở danh sách sản phẩm (Creation List) của Glitch.
 * Kiểm tra quyền ghi bộ nhớ trước khi mở.
 */
public class GlitchWeCreationCallback implements AdsInitializer.PermissionCallback {
    public final ActivityHomeGlitchWe activity;

    public GlitchWeCreationCallback(ActivityHomeGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // Code 202 is the request code the activity's onRequestPermissionsResult receives
                // for this request.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 202);
                granted = false;
            }
        }
        if (granted) {
            activity.startActivity(new Intent(activity, ActivityCreationListGlitchWe.class));
        }
    }
}
