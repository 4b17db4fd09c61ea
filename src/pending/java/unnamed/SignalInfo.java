/*
 * Value object of a name, a code and a long address, with field-wise equality, a matching hash and
 * a toString labelled Signal.
 */
package unnamed;

public final class SignalInfo extends AbstractSignal {
    public final long address;
    public final String code;
    public final String name;

    public SignalInfo(String name, String code, long address) {
        this.name = name;
        this.code = code;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null or non-AbstractSignal objects are unequal; otherwise name, then code, then address
        // must all match.
        if (obj instanceof AbstractSignal) {
            AbstractSignal signal = (AbstractSignal) obj;
            String otherName = ((SignalInfo) signal).name;
            if (!this.name.equals(otherName)) {
                return false;
            }
            String code = this.code;
            String otherCode = ((SignalInfo) signal).code;
            if (code.equals(otherCode)) {
                long address = this.address;
                long otherAddress = ((SignalInfo) signal).address;
                if (address != otherAddress) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name and code hashes are folded with 1000003 in the same way as in other value
        // classes here.
        int hashCode = (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.code.hashCode()) * 1000003;
        long address = this.address;
        // The long is reduced to an int by XORing its upper and lower 32 bits. For example,
        // address 0x100000002 gives 1 ^ 2 = 3 before being XORed into the hash.
        return ((int) (address ^ (address >>> 32))) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "Signal{name=" + this.name + ", code=" + this.code + ", address=" + this.address + "}";
    }
}
