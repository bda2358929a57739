package app.editor.core.color;

/**
 * Helpers for the neon colour matrix.
 */
public class MathUtils {
    /**
     * Contrast strength for levels 0..100: 0 leaves the image as it is, and the strength grows
     * with the square of the level up to 10 at 100.
     */
    public static final double[] contrastLevels = new double[101];

    static {
        for (int i = 0; i <= 100; i++) {
            contrastLevels[i] = i * i / 1000.0;
        }
    }

    /**
     * Keeps value within -limit..limit.
     */
    public static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }
}
