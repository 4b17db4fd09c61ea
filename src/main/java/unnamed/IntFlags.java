/*
 * Int holder whose mode picks how toString renders the value. addFlags ORs bits into the value,
 * and hasFlags is true only when every requested bit is set. Modes 0 and 3 print the value as four
 * characters, one per byte from high to low; other modes fall back to Object.toString.
 */
package unnamed;

public abstract class IntFlags {
    public final int mode;
    public int value;

    public IntFlags(int value, int mode) {
        this.value = value;
        this.mode = mode;
    }

    /**
     * Masking after the shift undoes sign extension, so 0x80000000 gives 128, not -128.
     */
    public static int getTopByte(int tag) {
        return (tag >> 24) & 255;
    }

    /**
     * Each byte becomes one char, high byte first, so 0x41424344 gives "ABCD".
     */
    public static String intToString(int tag) {
        return new StringBuilder(4).append((char) ((tag >> 24) & 255)).append((char) ((tag >> 16) & 255)).append((char) ((tag >> 8) & 255)).append((char) (tag & 255)).toString();
    }

    public static String intToStringFast(int tag) {
        return "" + ((char) ((tag >> 24) & 255)) + ((char) ((tag >> 16) & 255)) + ((char) ((tag >> 8) & 255)) + ((char) (tag & 255));
    }

    public void addFlags(int flags) {
        switch (this.mode) {
            case 0:
                this.value |= flags;
                return;
            default:
                this.value |= flags;
                return;
        }
    }

    public boolean hasFlags(int flags) {
        switch (this.mode) {
            case 0:
                // Flags 0 always passes, because every bit it asks for is trivially set.
                return (this.value & flags) == flags;
            default:
                return (flags & this.value) == flags;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.mode) {
            case 0:
                return intToString(this.value);
            case 3:
                return intToStringFast(this.value);
            default:
                return super.toString();
        }
    }

    /**
     * Leaves value at 0 until flags are added.
     */
    public IntFlags(int mode) {
        this.mode = mode;
    }
}
