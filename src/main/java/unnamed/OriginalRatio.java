/*
 * Describes an image file by path and pixel size, with an optional rotation, and gives its aspect
 * ratio through ScaledValue. One constructor serves deserialization and checks a presence bitmask;
 * the other builds a value directly, leaving rotation at 0. Equality and hashing use path, width
 * and height; rotation does not take part.
 */
package unnamed;

@SerializedWith
public final class OriginalRatio implements ScaledValue {
    public static final OriginalRatioCompanion Companion = new OriginalRatioCompanion();
    public final String mPath;
    public final int mWidth;
    public final int mHeight;
    public int mRotation;
    /** mWidth and mHeight under the names the ratio frame code reads (ImageTransform, ExpandRatioSerializer); final, so always the same. */
    public final int width;
    public final int height;

    // Bits of seen1 mark which fields were present; the first three are required.
    public OriginalRatio(int seen1, String mPath, int mWidth, int mHeight, int mRotation) {
        // Example: seen1 = 5 leaves bit 2 clear, so 5 & 7 = 5, not 7, and the missing-fields error
        // is raised.
        if (7 != (seen1 & 7)) {
            ModelUtils.throwMissingFields(seen1, 7, OriginalRatioSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.mPath = mPath;
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.width = mWidth;
        this.height = mHeight;
        // Bit 8 marks the optional rotation; when it is clear the field keeps its default of 0.
        if ((seen1 & 8) == 0) {
            mRotation = 0;
        } else {
            this.mRotation = mRotation;
        }
    }

    @Override
    public final int getIndex() {
        return this.mRotation;
    }

    public final boolean isValid() {
        return mWidth > 0 && mHeight > 0 && mPath.length() > 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OriginalRatio)) return false;
        OriginalRatio that = (OriginalRatio) other;
        if (!java.util.Objects.equals(this.mPath, that.mPath)) return false;
        if (this.mWidth != that.mWidth) return false;
        return this.mHeight == that.mHeight;
    }

    @Override
    public final int hashCode() {
        int result = this.mPath.hashCode();
        result = HashUtils2.combine(this.mWidth, result * 31, 31);
        return Integer.hashCode(this.mHeight) + result;
    }

    @Override
    public final String toString() {
        return TextConcat.appendInt(FieldText.prefix(this.mWidth, "OriginalRatio(mPath=", this.mPath, ", mWidth=", ", mHeight="), this.mHeight, ")");
    }

    public OriginalRatio(String path, int width, int height) {
        // getClass makes a null path fail with a NullPointerException.
        path.getClass();
        this.mPath = path;
        this.mWidth = width;
        this.mHeight = height;
        this.width = width;
        this.height = height;
    }

    @Override
    public final float value() {
        // Float division, so 1920 × 1080 gives about 1.778; a height of 0 yields infinity or NaN
        // rather than an exception.
        return (float) mWidth / (float) mHeight;
    }

    /** The image file. */
    public final String getPath() {
        return this.mPath;
    }
}
