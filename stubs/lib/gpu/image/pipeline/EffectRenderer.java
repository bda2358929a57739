/*
 * Stand-in for the GPU library's layered effect filter (a renderer, not rebuilt): a node of the
 * chain whose layers are only recorded, in drawing order.
 */
package lib.gpu.image.pipeline;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer extends RenderNode {
    public final List<RenderNode> layers = new ArrayList<>();

    public EffectRenderer() {
        super(null);
    }

    public void addLayer(RenderNode layer) {
        layers.add(layer);
    }

    public void removeLayer(RenderNode layer) {
        layers.remove(layer);
    }
}
