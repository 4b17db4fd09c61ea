/*
 * Value holder for a typed frame of width, height and bytes, whose equality and hash cover every
 * field, with the byte array compared by content.
 */
package unnamed;

import java.util.Arrays;

public final class ImageFrame {
    public final byte[] data;
    public final int height;
    public final int type;
    public final int width;

    public ImageFrame(int i, int i2, int i3, byte[] bArr) {
        this.type = i;
        // The array is stored as given, so later writes to it change this frame's equality and
        // hash.
        this.data = bArr;
        this.width = i2;
        this.height = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ImageFrame.class != obj.getClass()) {
            return false;
        }
        ImageFrame imageFrame = (ImageFrame) obj;
        if (this.type == imageFrame.type) {
            if (this.width == imageFrame.width) {
                if (this.height == imageFrame.height && Arrays.equals(this.data, imageFrame.data)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the data hash, type, width and height with factor 31, the same fields that equals
        // checks.
        return ((((Arrays.hashCode(this.data) + (this.type * 31)) * 31) + this.width) * 31) + this.height;
    }
}
