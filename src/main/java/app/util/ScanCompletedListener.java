package app.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Tells the callback when the media scan of a file is done.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final AppConstants.ScanDoneCallback callback;

    public ScanCompletedListener(AppConstants.ScanDoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        callback.onScanDone();
    }
}
