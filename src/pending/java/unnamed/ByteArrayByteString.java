/*
 * Byte string backed directly by the caller's array, stored without copying, so later writes to
 * that array show through. Substrings, copies, output and hashing all read this array from offset
 * 0. Equality compares against either another array-backed string or a bounded view over an array.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzaed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayByteString extends BaseByteString {

    public final byte[] bytes;

    public ByteArrayByteString(byte[] buffer) {
        // getClass() on a null buffer throws NullPointerException, so construction rejects null.
        buffer.getClass();
        bytes = buffer;
    }

    @Override
    public final byte a(int index) {
        return bytes[index];
    }

    @Override
    public final int i() {
        return bytes.length;
    }

    /**
     * A zero length returns the shared zzacr.b. Otherwise, a BoundedByteString from beginIndex
     * shares this array.
     */
    @Override
    public final BaseByteString l(int beginIndex, int endIndex) {
        int defaultEnd = bytes.length;
        int length = zzacr.x(beginIndex, endIndex, defaultEnd);
        if (length != 0) {
            byte[] dup = bytes;
            return new BoundedByteString(beginIndex, length, dup);
        } else {
            return zzacr.b;
        }
    }

    @Override
    public final void m(int srcPos, byte[] destination) {
        // srcPos is used as the count: the first srcPos bytes are copied to the start of
        // destination.
        System.arraycopy(this.bytes, 0, destination, 0, srcPos);
    }

    @Override
    public final void p(zzada output) throws IOException {
        byte[] buf = this.bytes;
        output.a(0, buf.length, buf);
    }

    /**
     * Two array-backed strings are equal when their arrays match element for element. A bounded
     * view is compared byte by byte starting at its bytesOffset. Example: with 8 bytes here and a
     * bytesLength of 6 it throws; with 4 and 6, the 4 bytes here are compared with 4 bytes from
     * bytesOffset. Any other type is handed to other.r(this).
     */
    @Override
    public final boolean r(zzacr other) {
        boolean isLiteral = other instanceof ByteArrayByteString;
        byte[] byteArray2;
        if (isLiteral) {
            byteArray2 = ((ByteArrayByteString) other).bytes;
            return Arrays.equals(this.bytes, byteArray2);
        }
        boolean isBounded = other instanceof BoundedByteString;
        if (isBounded) {
            BoundedByteString bounded = (BoundedByteString) other;
            int otherLength = bounded.bytesLength;

            int length = this.bytes.length;
            if (length > otherLength) {
                throw new IllegalArgumentException(new StringBuilder(String.valueOf(length).length() + 18 + String.valueOf(length).length()).append("Length too large: ").append(length).append(length).toString());
            }
            if (length <= otherLength) {
                byteArray2 = this.bytes;
                if (isLiteral) {
                    return zzacr.y(byteArray2, 0, ((ByteArrayByteString) other).bytes, 0, length);
                }
                if (isBounded) {
                    return zzacr.y(byteArray2, 0, bounded.bytes, bounded.bytesOffset, length);
                }
                return other.l(0, length).equals(l(0, length));
            }
            int capacity = String.valueOf(length).length() + 27 + String.valueOf(otherLength).length();
            MultiFunctionAdapter.throwIllegalArgument(ModelPathUtils.joinPair(length, otherLength, "Ran off end of other: 0, ", ", ", new StringBuilder(capacity)));
            return false;
        }
        return other.r(this);
    }

    @Override
    public final int s(int h, int len) {
        return zzaed.a(h, 0, len, this.bytes);
    }
}
