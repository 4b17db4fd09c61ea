/*
 * Builds a header from 8 bytes copied into a reusable buffer. In readHeader and
 * readHeaderFromReader, the first four bytes become size as a signed int and the next four become
 * position as an unsigned value held in a long. readHeaderFromStream fills the same two fields
 * through the ads library's types.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagi;
import com.google.android.gms.internal.ads.zzeu;

public final class BoxHeader {
    public final int size;
    public final long position;

    public BoxHeader(int size, long position) {
        this.size = size;
        this.position = position;
    }

    /**
     * The argument order is swapped here, and each reader picks an overload by its argument types.
     */
    public BoxHeader(long position, int size) {
        this.position = position;
        this.size = size;
    }

    public static BoxHeader readHeader(ByteInput input, FloatBuffer2 sb) {
        input.readFully(0, 8, sb.data);
        sb.setPosition(0);
        int size = sb.readInt();
        long position = sb.readUnsignedInt();
        return new BoxHeader(position, size);
    }

    public static BoxHeader readHeaderFromReader(ByteSource input, Callback sb) {
        input.readFully(0, 8, sb.data);
        sb.setPosition(0);
        int size = sb.readInt();
        long position = sb.readUnsignedInt();
        return new BoxHeader(position, size);
    }

    public static BoxHeader readHeaderFromStream(zzagi input, zzeu sb) {
        input.r(0, 8, sb.a);
        sb.E(0);
        int size = sb.b();
        long position = sb.a();
        return new BoxHeader(size, position);
    }

}
