/*
 * Stand-in for the phone's media scanner, which calls back once a scan is done. AppHost and the
 * tests run with it.
 */
package com.zenrotro.photovideoeditor;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's media scanner: it reports each scanned path as done. */
@Implements(MediaScannerConnection.class)
public class ScanShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            callback.onScanCompleted(path, null);
        }
    }
}
