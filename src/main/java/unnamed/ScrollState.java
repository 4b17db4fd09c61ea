/*
 * Mutable holder for an x offset, a y offset and a scale.
 */
package unnamed;

public final class ScrollState {
    public int offsetX;
    public int offsetY;
    public float scale;
}
