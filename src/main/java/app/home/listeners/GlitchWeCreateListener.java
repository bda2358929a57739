package app.home.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

import app.ads.AdsInitializer;

/**
 * Bộ lắng nghe Click để tiến hành xin cấp quyền Glitch.
 * Chịu trách nhiệm mở chuỗi xét duyệt kiểm tra quyền quản lý Storage/Camera.
 */
public class GlitchWeCreateListener implements View.OnClickListener {
    public final ActivityHomeGlitchWe activity;

    public GlitchWeCreateListener(ActivityHomeGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only routes through AdsInitializer. The storage, camera and audio checks run in
        // GlitchWePermissionCallback.onGranted, which stores cameraMode 0.
        AdsInitializer.requestPermission(activity, new GlitchWePermissionCallback(activity));
    }
}
