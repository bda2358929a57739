package app.photo.editor.effects;

import android.content.Context;

import core.image.filter.model.SpiralItem;

/**
 * An effect of the effect lists: a filter that lays the given drawable over the picture.
 */
public class EffectItem extends SpiralItem {
    public final int resource;

    public EffectItem(Context context, int resource) {
        this.resource = resource;
    }
}
