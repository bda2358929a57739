/*
 * Stand-in for the camera library's capture renderer: only its bitmap callback is used.
 */
package lib.camera.capture;

import android.graphics.Bitmap;

public class CaptureRenderer {
    public interface BitmapCallback {
        void onBitmapCaptured(Bitmap bitmap);
    }
}
