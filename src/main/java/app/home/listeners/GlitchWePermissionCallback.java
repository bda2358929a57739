/*
 * Permission callback passed to AdsInitializer.requestPermission by GlitchWeCreateListener. When
 * called, it checks storage, camera and audio on API 23 and later, and if any is missing it
 * requests all three together under code 403 and stops. Only when all three are held does it store
 * cameraMode 0 in the shared static and pass control to activity.handlePermissions.
 */
package app.home.listeners;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

import app.ads.AdsInitializer;

/**
 * Kiểm tra quyền bộ nhớ, camera và ghi âm cho màn hình Glitch.
 */
public class GlitchWePermissionCallback implements AdsInitializer.PermissionCallback {
    public final ActivityHomeGlitchWe activity;

    public GlitchWePermissionCallback(ActivityHomeGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permStorage = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int permCamera = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
            int permAudio = ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO");
            if (permStorage != PackageManager.PERMISSION_GRANTED || permCamera != PackageManager.PERMISSION_GRANTED || permAudio != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, 403);
                granted = false;
            }
        }
        if (granted) {
            // Mode 0 marks this path apart from GlitchWeEditListener, which stores 1 before
            // opening the camera editor.
            ActivityHomeGlitchWe.cameraMode = 0;
            activity.handlePermissions();
        }
    }
}
