/*
 * Width-to-height ratio, built either from width and height alone or by a serializer that passes a
 * bitmask of the fields it read. value() gives width divided by height as a float, and getIndex()
 * exposes scale. Equality and hashing use only width and height, so two ratios that differ only in
 * scale compare equal.
 */
package unnamed;

@SerializedWith
public final class FreeRatio implements ScaledValue {
    public static final SerializerAccessor Companion = new SerializerAccessor();
    public final int height;
    public final int scale;
    public final int width;

    public FreeRatio(int seenFields, int width, int height, int scale) {
        // Width and height are required; the scale falls back to 1 when absent.
        if (3 != (seenFields & 3)) {
            // The mask 3 covers the two required fields, so a seenFields value without both bits
            // is reported through the descriptor here.
            ModelUtils.throwMissingFields(seenFields, 3, FreeRatioSerializer.INSTANCE.getDescriptor());
            // Reached only if the helper returns, so the object is never built with its fields
            // unset.
            throw null;
        }
        this.width = width;
        this.height = height;
        // Bit 4 marks scale as present; without it the scale is 1, as in the two-argument
        // constructor.
        if ((seenFields & 4) == 0) {
            this.scale = 1;
        } else {
            this.scale = scale;
        }
    }

    @Override // unnamed.ScaledValue
    public final int getIndex() {
        return this.scale;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean same;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreeRatio)) {
            return false;
        }
        FreeRatio freeRatio = (FreeRatio) obj;
        if (this.width != freeRatio.width) {
            same = false;
        } else {
            same = this.height == freeRatio.height;
        }
        if (same) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Leaves out scale to stay consistent with equals.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return HashUtils.format(this.width, "FreeRatio(mWidth=", this.height, ", mHeight=", ")");
    }

    @Override // unnamed.ScaledValue
    public final float value() {
        // Both sides are cast before dividing, so 16 and 9 give about 1.778 rather than 1. A zero
        // height gives Infinity, or NaN when width is also 0, and does not throw.
        return ((float) this.width) / ((float) this.height);
    }

    /**
     * Builds the value directly with scale fixed at 1, with no field mask.
     */
    public FreeRatio(int width, int height) {
        this.width = width;
        this.height = height;
        this.scale = 1;
    }
}
