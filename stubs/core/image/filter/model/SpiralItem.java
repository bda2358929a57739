package core.image.filter.model;

/**
 * Stand-in for the GPU image library's filter type (a renderer, not rebuilt).
 */
public class SpiralItem {
}
