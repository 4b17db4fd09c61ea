// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * The number a priority is stored under in transport_contexts.priority.
 */
public final class PriorityMapper {

    private PriorityMapper() {
    }

    public static int toInt(Priority priority) {
        return priority.ordinal();
    }
}
