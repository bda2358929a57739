/*
 * Stand-in for the player's filter view (a renderer, not rebuilt): it records the player and the
 * filter set on it.
 */
package lib.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import core.image.filter.model.SpiralItem;

public class VideoFilterView extends View {
    public SpiralItem filter;
    public VideoPlayer player;

    public VideoFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    public void setFilter(SpiralItem filter) {
        this.filter = filter;
    }
}
