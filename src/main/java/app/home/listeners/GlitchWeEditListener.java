/*
 * Click handler that opens the live Glitch camera editor only when storage, camera and microphone
 * permissions are all held. On API 23 and later it checks each permission; if any is missing it
 * makes one request with code 101 and the click ends without navigating, so the user must tap
 * again after granting. When all three are present, it stores 1 in the shared static
 * ActivityHomeGlitchWe.cameraMode before starting the editor. GlitchWePermissionCallback writes 0
 * to the same field on its own path.
 */
package app.home.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

/**
 * Listener mở EditGlitchGalCameraLiveClassWe.
 * Xin quyền bộ nhớ, camera và ghi âm trước khi mở.
 */
public class GlitchWeEditListener implements View.OnClickListener {
    public final ActivityHomeGlitchWe activity;

    public GlitchWeEditListener(ActivityHomeGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean hasPermissions = true;
        // Below API 23 permissions are granted at install, so hasPermissions stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStoragePermission = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            int cameraPermission = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
            int audioPermission = ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO");
            // If any one of the three is missing, all three are requested together.
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED || audioPermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissionsToRequest = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                ActivityCompat.requestPermissions(activity, permissionsToRequest, 101);
                hasPermissions = false;
            }
        }
        if (hasPermissions) {
            // Written before startActivity so the value is already in place when the editor
            // starts.
            ActivityHomeGlitchWe.cameraMode = 1;
            activity.startActivity(new Intent(activity, EditGlitchGalCameraLiveClassWe.class));
        }
    }
}
