/*
 * Stand-in for a node of the GPU image pipeline: it records its filter and its targets; a target
 * attached to it gets the next frame drawn, posted to the main looper.
 */
package lib.gpu.image.pipeline;

import android.os.Handler;
import android.os.Looper;

import core.image.filter.model.SpiralItem;
import lib.gpu.image.pipeline.output.CaptureTarget;

import java.util.ArrayList;
import java.util.List;

public class RenderNode {
    public final SpiralItem filter;
    public final List<CaptureTarget> targets = new ArrayList<>();

    public RenderNode(SpiralItem filter) {
        this.filter = filter;
    }

    public void addTarget(CaptureTarget target) {
        targets.add(target);
        new Handler(Looper.getMainLooper()).post(target.callback);
    }
}
