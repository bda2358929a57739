package app.common.util.math;

/**
 * Linear interpolation between two table values.
 */
public class Interpolator {
    /**
     * Returns (one - fraction) * value + next, where next is the following value already
     * multiplied by fraction.
     */
    public static float interpolate(float one, float fraction, float value, float next) {
        return (one - fraction) * value + next;
    }
}
