/*
 * Wraps a short and treats it as an unsigned 16-bit value for ordering and printing, so (short) -1
 * sorts above 1 and prints as 65535, while equality and hashing use the raw bits.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short data;

    public UnsignedShort(short s) {
        this.data = s;
    }

    @Override
    public final int compareTo(Object obj) {
        return Integer.compare(this.data & 0xffff, ((UnsignedShort) obj).data & 0xffff);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedShort) && this.data == ((UnsignedShort) obj).data;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.data);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.data & 0xffff);
    }
}
