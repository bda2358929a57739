/*
 * Stand-in for the glitch renderer's move filter (a renderer, not rebuilt): a node of the filter
 * chain that only records its move.
 */
package glitch.effect;

import lib.gpu.image.pipeline.RenderNode;

public class GlitchMoveNode extends RenderNode {
    public final int mode;
    public final int option;

    public GlitchMoveNode(int mode, int option) {
        super(null);
        this.mode = mode;
        this.option = option;
    }
}
