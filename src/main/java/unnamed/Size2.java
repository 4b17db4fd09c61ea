/*
 * Serializable width-and-height pair compared by value and printed as "WxH". A second constructor,
 * used when deserializing, requires both fields to be present.
 */
package unnamed;

import java.io.Serializable;

@SerializedWith
public final class Size2 implements Serializable {
    public static final Size2Companion Companion = new Size2Companion();
    public final int width;
    public final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size2 = (Size2) obj;
        if (this.width != size2.width) {
            return false;
        }
        return this.height == size2.height;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * width + height, so 2x3 hashes to 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }

    /** Deserialization constructor; {@code seen} flags which fields were present. */
    public Size2(int seen, int width, int height) {
        // Both low bits of seen must be set. For example, seen 1 gives 1 & 3 = 1, so the
        // missing-fields error is raised before any field is assigned.
        if (3 != (seen & 3)) {
            ModelUtils.throwMissingFields(seen, 3, Size2Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.width = width;
        this.height = height;
    }
}
