/*
 * Immutable width and height pair that also admits -1, as UNSPECIFIED uses; equality and hashing
 * cover both values and toString prints "WxH".
 */
package unnamed;

public final class IntSize {
    public final int width;
    public final int height;
    public static final IntSize UNSPECIFIED = new IntSize(-1, -1);

    public IntSize(int width, int height) {
        boolean validHeight = false;
        // Together the tests accept any value from -1 upward; anything below -1 fails
        // ClassIds.checkArgument.
        boolean validWidth = width == -1 || width >= 0;
        if (height == -1 || height >= 0) {
            validHeight = true;
        }
        ClassIds.checkArgument(validWidth && validHeight);
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (object instanceof IntSize) {
            IntSize intSize = (IntSize) object;
            return this.width == intSize.width && this.height == intSize.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Swaps the 16-bit halves of width before the XOR, e.g. 1x2 gives 0x10000 ^ 2 = 0x10002.
        return (this.width >>> 16 | this.width << 16) ^ this.height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }

    static {
        // The instance is built and dropped.
        new IntSize(0, 0);
    }
}
