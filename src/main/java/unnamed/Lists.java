package unnamed;

import java.util.List;

/** List reads that do not throw. */
public final class Lists {
    private Lists() {
    }

    /** The item at index, or null when the list is null or the index is outside it. */
    public static Object getSafely(int index, List list) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
