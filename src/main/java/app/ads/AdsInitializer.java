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
        if (storageGranted(activity)) {
            callback.onGranted();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }

    /**
     * True when reading and writing external storage are both granted.
     */
    public static boolean storageGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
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
