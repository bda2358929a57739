package lib.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import core.image.filter.model.SpiralItem;

/**
 * Stand-in for the player's filter view (a renderer, not rebuilt): it records the filter set on it.
 */
public class VideoFilterView extends View {
    public SpiralItem filter;

    public VideoFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(SpiralItem filter) {
        this.filter = filter;
    }
}
