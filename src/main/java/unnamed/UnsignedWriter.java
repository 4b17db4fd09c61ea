/*
 * Overrides the integer writes to print each value as unsigned decimal text. Byte and short are
 * masked to 0–255 and 0–65535; int and long use the JDK unsigned conversions. So −1 prints as 255,
 * 65535, 4294967295 and 18446744073709551615. The unsigned flag picks the route: writeString when
 * set, otherwise a direct append to the MultiTypeHolder target.
 */
package unnamed;

public final class UnsignedWriter extends TaskWrapper {
    public final boolean unsigned;

    public UnsignedWriter(MultiTypeHolder holder, boolean unsigned) {
        super(holder, (byte) 0);
        this.unsigned = unsigned;
    }

    @Override
    public final void writeByte(byte x) {
        if (this.unsigned) {
            writeString(String.valueOf(x & 0xff));
        } else {
            ((MultiTypeHolder) this.target).append(String.valueOf(x & 0xff));
        }
    }

    @Override
    public final void writeInt(int x) {
        String toUnsignedString = Integer.toUnsignedString(x);
        if (this.unsigned) {
            writeString(toUnsignedString);
        } else {
            ((MultiTypeHolder) this.target).append(toUnsignedString);
        }
    }

    @Override
    public final void writeLong(long x) {
        String toUnsignedString = Long.toUnsignedString(x);
        if (this.unsigned) {
            writeString(toUnsignedString);
        } else {
            ((MultiTypeHolder) this.target).append(toUnsignedString);
        }
    }

    @Override
    public final void writeShort(short x) {
        if (this.unsigned) {
            writeString(String.valueOf(x & 0xffff));
        } else {
            ((MultiTypeHolder) this.target).append(String.valueOf(x & 0xffff));
        }
    }
}
