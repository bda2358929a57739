package app.util.text.builder;

/**
 * Joins texts.
 */
public class Interpolator {
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
