/*
 * Immutable frame size made of width, height and pixel ratio, compared by value; DEFAULT is 0 by 0
 * with ratio 1.
 */
package unnamed;

public final class VideoFrameSize {
    public static final VideoFrameSize DEFAULT = new VideoFrameSize(0, 0);
    public final int height;
    public final float pixelRatio;
    public final int width;

    static {
        ConstantsHelper.toKey(0);
        ConstantsHelper.toKey(1);
        ConstantsHelper.toKey(3);
    }

    public VideoFrameSize(int i, int i2, float f) {
        this.width = i;
        this.height = i2;
        this.pixelRatio = f;
    }

    public VideoFrameSize(int i, int i2) {
        // Pixel ratio defaults to 1.0.
        this(i, i2, 1.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoFrameSize) {
            VideoFrameSize videoSize = (VideoFrameSize) obj;
            // Ratios are compared with ==, so only exactly equal floats match.
            if (this.width == videoSize.width && this.height == videoSize.height && this.pixelRatio == videoSize.pixelRatio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For DEFAULT: ((0 + 217) * 31 + 0) * 31 = 208537, plus the raw bits of 1.0f (1065353216),
        // gives 1065561753.
        return Float.floatToRawIntBits(this.pixelRatio) + (((((this.width + 217) * 31) + this.height) * 31) + 0);
    }
}
