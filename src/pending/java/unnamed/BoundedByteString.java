/*
 * Byte sequence backed by a slice of a shared array: reads, copies, writes and sub-slices all add
 * bytesOffset, so index 0 is the slice's first byte. The array is kept by reference, so later
 * changes to it show through.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfp;
import com.google.android.gms.internal.play_billing.zzgv;

public final class BoundedByteString extends ZeroBackedBase {
    public final byte[] bytes;
    public final int bytesOffset;
    public final int bytesLength;

    public BoundedByteString(int offset, int length, byte[] bytes) {
        zzfp.t(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public final byte a(int index) {
        // Index 2 with bytesOffset 4 reads bytes[6]; only the array's own bounds are enforced
        // here.
        return bytes[bytesOffset + index];
    }

    @Override
    public final int i(int h, int offset) {
        return zzgv.a(h, bytesOffset, offset, bytes);
    }

    @Override
    public final int l() {
        return bytesLength;
    }

    @Override
    public final ZeroBackedBase m(int beginIndex, int endIndex) {
        int length = zzfp.t(beginIndex, endIndex, bytesLength);
        // An empty range returns the shared zzfp.b instance; otherwise the new slice reuses the
        // same array with its offset moved by beginIndex, so begin 3 on offset 4 starts at 6.
        if (length == 0) {
            return zzfp.b;
        } else {
            return new BoundedByteString(bytesOffset + beginIndex, length, bytes);
        }
    }

    @Override
    public final void p(int length, byte[] target) {
        // Copies the first length bytes of the slice into target, starting at target index 0.
        System.arraycopy(this.bytes, this.bytesOffset, target, 0, length);
    }

    @Override
    public final void r(ByteOutput output) {
        output.writeBytes(bytesOffset, bytesLength, bytes);
    }

    @Override
    public final boolean s(zzfp other) {
        if ((other instanceof ArrayByteString) || ((other instanceof BoundedByteString))) {
            int otherSize = other.l();
            int thisSize = this.bytesLength;
            if (thisSize > otherSize) {
                throw new IllegalArgumentException("Length too large: " + thisSize + thisSize);
            }
            if (thisSize <= otherSize) {
                byte[] thisBytes = this.bytes;
                int xOffset = this.bytesOffset;
                if (other instanceof ArrayByteString) {
                    return zzfp.v(thisBytes, xOffset, ((ArrayByteString) other).bytes, 0, thisSize);
                }
                if (other instanceof BoundedByteString) {
                    BoundedByteString boundedByteString = (BoundedByteString) other;
                    return zzfp.v(thisBytes, xOffset, boundedByteString.bytes, boundedByteString.bytesOffset, thisSize);
                }
                return other.m(0, thisSize).equals(m(xOffset, thisSize + xOffset));
            }
            MultiFunctionAdapter.q(ArrayHelper.format(thisSize, otherSize, "Ran off end of other: 0, ", ", "));
            return false;
        } else {
            // For any other sequence type the comparison is handed to other with the roles
            // reversed.
            return other.s(this);
        }
    }
}
