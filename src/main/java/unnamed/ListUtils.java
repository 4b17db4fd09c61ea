package unnamed;

import java.util.List;

/** List look-ups the text style pages use; the colour search is AppUtils2.indexOfColor's. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Position of the first colour item whose colour is color, or -1 (with skipZero, colour 0 never matches). */
    public static int findColorPosition(int color, List list, boolean skipZero) {
        return AppUtils2.indexOfColor(color, list, skipZero);
    }
}
