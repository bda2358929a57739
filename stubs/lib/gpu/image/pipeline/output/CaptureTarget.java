/*
 * Stand-in for the pipeline's off-screen capture target: its size, rotation and callback only.
 */
package lib.gpu.image.pipeline.output;

import lib.gpu.image.pipeline.CaptureCallback;

public class CaptureTarget {
    public boolean enabled;
    public boolean oneShot;
    public int width;
    public int height;
    public int rotation;
    public CaptureCallback callback;

    /** The GPU version allocates its frame buffer here; the stand-in has none. */
    public void prepare() {
    }
}
