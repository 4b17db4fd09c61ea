/*
 * Value key that pairs a byte array with type, offset and length, so keys built from different
 * arrays with the same bytes match in hash maps and sets.
 */
package unnamed;

import java.util.Arrays;

/**
 * Wrapper around a byte array with three int values that compares and hashes
 * the array by content.
 */
public final class ByteArrayKey {
    public final int type;
    
    public final byte[] data;

    public final int offset;

    public final int length;
    
    public ByteArrayKey(final int pType, final int pOffset, final int pLength,
            final byte[] pData) {
        type   = pType;
        // The array is stored by reference. Changing its bytes after the key is in a map changes
        // its hash.
        data   = pData;
        offset = pOffset;
        length = pLength;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        final ByteArrayKey ba = (ByteArrayKey) o;

        if (type != ba.type)
            return false;
        if (offset != ba.offset)
            return false;
        if (length != ba.length)
            return false;
        // Compares the whole array, not only the offset..length range, so keys whose slices match
        // but whose other bytes differ are unequal.
        return Arrays.equals(data, ba.data);
    }

    @Override
    public int hashCode() {
        int result = type;
        // Fields are folded in order with multiplier 31. For example, type 1, array hash h, offset
        // 0 and length 2 give ((31 + h) * 31 + 0) * 31 + 2.
        result = 31 * result + Arrays.hashCode(data);
        result = 31 * result + offset;
        result = 31 * result + length;
        return result;
    }
}
