// Stand-in for kotlinx-metadata (Flag) internals that TaggedHolder case 7 names; nothing in the app creates that case.
package unnamed;

/** A flag: bitWidth bits from shift, equal to value. */
public final class FlagBits {
    public final int shift;
    public final int bitWidth;
    public final int value;

    public FlagBits(int shift, int bitWidth, int value) {
        this.shift = shift;
        this.bitWidth = bitWidth;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Flag(shift=" + shift + ", bitWidth=" + bitWidth + ", value=" + value + ")";
    }
}
