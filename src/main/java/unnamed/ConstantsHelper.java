// Stand-in for ExoPlayer internals (Util.binarySearchCeil over event times) that MultiRoleHolder cases 22 and 25 name; nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class ConstantsHelper {

    private ConstantsHelper() {
    }

    /** The index of the first time after timeUs (at or after it when inclusive); the length when none. */
    public static int ceilingIndex(long[] times, long timeUs, boolean inclusive) {
        return Util.binarySearchCeil(times, timeUs, inclusive, false);
    }

    /** The device line of ExoPlayer's debug output. */
    public static final String DEBUGGABLE = Util.DEVICE_DEBUG_INFO;

    /** A bundle field key: the int in radix 36 (ExoPlayer's Bundleable keys). */
    public static String toKey(int field) {
        return Util.intToStringMaxRadix(field);
    }
}
