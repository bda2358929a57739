/*
 * Stand-in for the native person segmentation (no package does it): it checks that the model
 * files exist, and marks the given rectangle as the person.
 */
package com.xpro.camera.lite.utils;

import android.graphics.Bitmap;

import java.io.File;

public class NcnnModel {
    private boolean ready;

    /** Returns whether both model files exist; without them no person is found. */
    public boolean InitPerson(String protoPath, String binPath) {
        ready = new File(protoPath).isFile() && new File(binPath).isFile();
        return ready;
    }

    /**
     * Fills maskPixels (one per bitmap pixel, row by row) opaque inside rect {left, top, right,
     * bottom} and clear outside. Returns whether the model was ready.
     */
    public boolean GetPersonRectRefineContour(Bitmap bitmap, int[] rect, int[] maskPixels) {
        int width = bitmap.getWidth();
        for (int i = 0; i < maskPixels.length; i++) {
            int x = i % width;
            int y = i / width;
            boolean inside = ready && x >= rect[0] && y >= rect[1] && x < rect[2] && y < rect[3];
            maskPixels[i] = inside ? 0xFFFFFFFF : 0;
        }
        return ready;
    }
}
