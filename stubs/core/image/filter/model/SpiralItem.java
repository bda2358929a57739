/*
 * Stand-in for the GPU image library's filter type (a renderer, not rebuilt).
 */
package core.image.filter.model;

public class SpiralItem {
}
