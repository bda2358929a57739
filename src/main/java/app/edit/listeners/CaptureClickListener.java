/*
 * Captures one frame from the camera render pipeline when clicked. It hangs a one-shot
 * CaptureTarget, sized to the pipeline, on the last node. That is the last filter when any filters
 * exist and the root node otherwise, so the frame includes every filter. The target's
 * CaptureCallback carries the pipeline, that node, the target itself and a PhotoCapturedListener
 * for the activity, which receives the result.
 */
package app.edit.listeners;

import android.view.View;

import app.photo.editor.utils.AppConstants;
import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

import lib.gpu.image.pipeline.CaptureCallback;
import lib.gpu.image.pipeline.RenderNode;
import lib.gpu.image.pipeline.RenderPipeline;
import lib.gpu.image.pipeline.output.CaptureTarget;

import java.util.List;

/**
 * Listener that captures the current camera frame from the render pipeline.
 */
public class CaptureClickListener implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;

    public CaptureClickListener(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Resets both shared selection indexes to 0 before the capture starts.
        AppConstants.selectedIndex = 0;
        ActivityHomeGlitchWe.selectedPosition = 0;
        RenderPipeline pipeline = activity.pipeline;
        PhotoCapturedListener listener = new PhotoCapturedListener(activity);
        int width = pipeline.width;
        int height = pipeline.height;
        RenderNode lastNode;
        // With no filters, lastNode is rootNode. If that is also null, the rootNode check below
        // skips addTarget, so a null node is never used.
        if (!pipeline.filters.isEmpty()) {
            List<RenderNode> filters = pipeline.filters;
            lastNode = filters.get(filters.size() - 1);
        } else {
            lastNode = pipeline.rootNode;
        }
        CaptureTarget target = new CaptureTarget();
        target.enabled = true;
        target.width = width;
        target.height = height;
        target.oneShot = true;
        target.callback = new CaptureCallback(pipeline, listener, lastNode, target);
        // Attach the capture target to the last node of the pipeline
        synchronized (pipeline) {
            synchronized (pipeline.pendingTargets) {
                if (!pipeline.pendingTargets.contains(target) && pipeline.rootNode != null) {
                    // The target is prepared and its rotation set to 0 before it joins the node,
                    // so it is ready when the node next renders.
                    target.prepare();
                    target.rotation = 0;
                    lastNode.addTarget(target);
                    pipeline.pendingTargets.add(target);
                }
            }
        }
    }
}
