/*
 * Callback run when AdsInitializer grants its permission step. It checks storage again with
 * AdsInitializer.storageGranted. It opens the Neon creation list only when access is held;
 * otherwise it passes control to activity.handlePermissions and does not navigate.
 */
package app.home.listeners;

import android.content.Intent;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListNeonWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

import app.ads.AdsInitializer;

/**
 * Callback mở danh sách sản phẩm (Creation List) của Neon.
 * Kiểm tra quyền trước khi mở.
 */
public class NeonWeCreationCallback implements AdsInitializer.PermissionCallback {
    public final ActivityHomeNeonWe activity;

    public NeonWeCreationCallback(ActivityHomeNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        boolean hasPermissions = AdsInitializer.storageGranted(activity.context);
        if (!hasPermissions) {
            activity.handlePermissions();
        } else {
            activity.startActivity(new Intent(activity.context, ActivityCreationListNeonWe.class));
        }
    }
}
