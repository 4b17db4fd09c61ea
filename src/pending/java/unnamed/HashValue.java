/*
 * Base for hash values that are stored as a byte array in HashImpl. Equality compares lengths and
 * then every byte. hashCode packs up to the first four bytes in little-endian order, and toString
 * prints lowercase hex. Each method casts this to HashImpl, so a subclass of any other kind throws
 * ClassCastException.
 */
package unnamed;

public abstract class HashValue {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public HashValue() {
    }

    public HashValue(int i) {
    }

    public final boolean equals(Object other) {
        if (other instanceof HashValue) {
            HashValue hashValue = (HashValue) other;
            // The other object is cast to HashImpl as well, so only HashImpl instances can be
            // compared.
            byte[] bytes = ((HashImpl) this).bytes;
            byte[] otherBytes = ((HashImpl) hashValue).bytes;
            // This compares bit lengths, meaning byte count times 8. Arrays of different length
            // are never equal.
            if (bytes.length * 8 == otherBytes.length * 8) {
                boolean same = false;
                if (bytes.length == otherBytes.length) {
                    same = true;
                    int i = 0;
                    // compares every byte without stopping early
                    while (i < bytes.length) {
                        same &= bytes[i] == otherBytes[i];
                        i++;
                    }
                }
                if (same) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int result;
        HashImpl hashImpl = (HashImpl) this;
        // Under 32 bits means 1 to 3 bytes. Byte i goes into bits i*8 and up, for example {0x01,
        // 0x02} gives 0x0201 = 513. Since bytes[0] is always read, at least one byte is needed.
        if (hashImpl.bytes.length * 8 < 32) {
            int i2 = hashImpl.bytes[0] & 255;
            for (int i3 = 1; i3 < hashImpl.bytes.length; i3++) {
                i2 |= (hashImpl.bytes[i3] & 255) << (i3 * 8);
            }
            return i2;
        }
        boolean hasFourBytes = hashImpl.bytes.length >= 4;
        int length = hashImpl.bytes.length;
        if (hasFourBytes) {
            // Packs the first four bytes in little-endian order and ignores the rest, for example
            // 01 02 03 04 gives 0x04030201.
            result = ((hashImpl.bytes[3] & 255) << 24) | (hashImpl.bytes[0] & 255) | ((hashImpl.bytes[1] & 255) << 8) | ((hashImpl.bytes[2] & 255) << 16);
        } else {
            MultiFunctionAdapter.throwIllegalState(AppUtils3.formatMessage("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", Integer.valueOf(length)));
            result = 0;
        }
        return result;
    }

    public final String toString() {
        char[] digits = HEX_DIGITS;
        HashImpl hashImpl = (HashImpl) this;
        // Each byte becomes two characters, so the capacity is length times 2.
        StringBuilder sb = new StringBuilder(hashImpl.bytes.length * 2);
        byte[] bytes = hashImpl.bytes;
        int length = bytes.length;
        int i = 0;
        while (i < length) {
            byte b = bytes[i];
            // The high nibble is printed first and "& 15" removes sign extension, so byte -1 gives
            // "ff" and 0x1A gives "1a".
            sb.append(digits[(b >> 4) & 15]);
            sb.append(digits[b & 15]);
            i++;
        }
        return sb.toString();
    }
}
