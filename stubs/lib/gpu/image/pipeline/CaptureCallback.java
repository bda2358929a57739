/*
 * Stand-in for the pipeline's frame read-back: it hands the pipeline's frame, at the target's
 * size, to the listener, and detaches a one-shot target from its node first.
 */
package lib.gpu.image.pipeline;

import android.graphics.Bitmap;

import lib.camera.capture.CaptureRenderer;
import lib.gpu.image.pipeline.output.CaptureTarget;

public class CaptureCallback implements Runnable {
    public final RenderPipeline pipeline;
    public final CaptureRenderer.BitmapCallback listener;
    public final RenderNode node;
    public final CaptureTarget target;

    public CaptureCallback(RenderPipeline pipeline, CaptureRenderer.BitmapCallback listener, RenderNode node, CaptureTarget target) {
        this.pipeline = pipeline;
        this.listener = listener;
        this.node = node;
        this.target = target;
    }

    @Override
    public void run() {
        if (!target.enabled) {
            return;
        }
        if (target.oneShot) {
            node.targets.remove(target);
            synchronized (pipeline.pendingTargets) {
                pipeline.pendingTargets.remove(target);
            }
        }
        listener.onBitmapCaptured(Bitmap.createScaledBitmap(pipeline.frame, target.width, target.height, true));
    }
}
