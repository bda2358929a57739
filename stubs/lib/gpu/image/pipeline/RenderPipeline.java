/*
 * Stand-in for the GPU image pipeline (a renderer, not rebuilt): the filter chain after the root
 * node is only recorded, and the view shows the last frame the pipeline was given, unfiltered.
 */
package lib.gpu.image.pipeline;

import android.graphics.Bitmap;
import android.widget.ImageView;

import lib.gpu.image.pipeline.output.CaptureTarget;

import java.util.ArrayList;
import java.util.List;

public class RenderPipeline {
    public final int width;
    public final int height;
    public final RenderNode rootNode = new RenderNode(null);
    public final List<RenderNode> filters = new ArrayList<>();
    public final List<CaptureTarget> pendingTargets = new ArrayList<>();
    public final ImageView view;
    public Object source;
    /** Blank until a frame is given: the stand-in has no camera picture. */
    public Bitmap frame;

    public RenderPipeline(ImageView view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
        render(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /** Records the frame source (the camera). */
    public void setSource(Object source) {
        this.source = source;
    }

    /** Takes a frame from the source and shows it. */
    public void render(Bitmap frame) {
        this.frame = frame;
        view.setImageBitmap(frame);
    }
}
