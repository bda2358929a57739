package app.touch.scale;

import android.graphics.PointF;

/**
 * A point or vector in a view's plane.
 */
public class Vector2D extends PointF {
    public Vector2D(float x, float y) {
        super(x, y);
    }
}
