/*
 * Checks zzggt keys for two callers, each logging a distinct code through logger for every
 * rejection. Method a returns true for a null or default key, a header that does not match, or a
 * time gap within maxAgeMillis. Method b returns true only for a non-default key whose header
 * matches. Both methods share matchesExpectedHeader.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzavo;
import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgpx;
import com.google.android.gms.internal.ads.zzgrh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class KeysetValidator implements zzgpx {
    public final zzgrh logger;
    public final long maxAgeMillis;

    public KeysetValidator(zzgrh logger, long maxAgeMillis) {
        this.logger = logger;
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Packs keyType as a 2-byte short and version as a 4-byte int, both little-endian, into 6
     * bytes. It then compares them byte for byte with zzavo.a(). Example: keyType 1, version 2
     * gives 01 00 02 00 00 00.
     */
    public static boolean matchesExpectedHeader(zzggt key) {
        int keyType = key.G().F().F();
        int version = key.G().F().G();
        byte[] expected = zzavo.a();
        expected.getClass();
        ByteBuffer buf = ByteBuffer.allocate(6);
        buf.getClass();
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort((short) keyType);
        buf.putInt(version);
        byte[] actual = buf.array();
        actual.getClass();
        return Arrays.equals(actual, expected);
    }

    @Override
    public final boolean a(zzggt key) {
        if (key == null || key.equals(zzggt.L())) {
            logger.b(20202);
            return true;
        }
        if (!matchesExpectedHeader(key)) {
            logger.b(20205);
            return true;
        }
        // key.G().H() minus now. Example: a value 5000 ms ahead with maxAgeMillis 10000 gives 5000
        // ≤ 10000, so the result is true; any value already in the past also gives true.
        long expiry = key.G().H() - System.currentTimeMillis();
        boolean ttl = expiry <= maxAgeMillis;
        if (ttl) {
            logger.b(20203);
        }
        return ttl;
    }

    @Override
    public final boolean b(zzggt key) {
        if (key == null || key.equals(zzggt.L())) {
            logger.b(20204);
            return false;
        }
        if (!matchesExpectedHeader(key)) {
            logger.b(20206);
            return false;
        }
        return true;
    }
}
