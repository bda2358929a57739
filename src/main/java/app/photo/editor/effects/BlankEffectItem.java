package app.photo.editor.effects;

/**
 * The first entry of the effect lists: no effect.
 */
public class BlankEffectItem extends EffectItem {
    public BlankEffectItem() {
        super(null, 0);
    }
}
