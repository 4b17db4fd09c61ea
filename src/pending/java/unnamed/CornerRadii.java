/*
 * Holds four corner values, set in the constructor in the order top-left, top-right, bottom-right,
 * bottom-left, plus a shared ZERO constant built from 0.
 */
package unnamed;

public final class CornerRadii {
    public static final s ZERO = new s(0.0F);
    public final l21 bottomLeft;
    public final l21 bottomRight;
    public final l21 topLeft;
    public final l21 topRight;

    public CornerRadii(
            l21 topLeft,
            l21 topRight,
            l21 bottomRight,
            l21 bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
