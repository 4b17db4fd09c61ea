// Stand-in for ExoPlayer internals (Util.binarySearchCeil over event times) that MultiRoleHolder case 21 names; nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class SearchUtils {

    private SearchUtils() {
    }

    /** The index of the first time after timeUs (at or after it when inclusive); the length when none. */
    public static int ceilingIndex(long[] times, long timeUs, boolean inclusive) {
        return Util.binarySearchCeil(times, timeUs, inclusive, false);
    }
}
