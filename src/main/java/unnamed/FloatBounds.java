/*
 * Holds a mutable float rectangle as four public edges.
 */
package unnamed;

public final class FloatBounds  {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
