package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK and gates storage work behind the storage permission.
 */
public class AdsInitializer {

    public static void initialize(Context context) {
        MobileAds.initialize(context);
    }

    /**
     * Runs the callback when reading and writing external storage are both granted. Otherwise it
     * asks for them through a fragment of its own, which runs the callback once both are granted.
     */
    public static void requestPermission(Activity activity, PermissionCallback callback) {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment fragment = new PermissionFragment();
                fragment.callback = callback;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
                fragment.requestPermissions(permissions, 100);
                return;
            }
        }
        callback.onGranted();
    }

    public static class PermissionFragment extends Fragment {
        public PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            requireFragmentManager().beginTransaction().remove(this).commit();
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            if (grantResults.length > 0) {
                callback.onGranted();
            }
        }
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
