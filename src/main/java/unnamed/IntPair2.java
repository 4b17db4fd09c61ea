/*
 * Immutable size pair; the constructor takes width first, then height.
 */
package unnamed;

public final class IntPair2 {
    public final int height;
    public final int width;

    public IntPair2(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
