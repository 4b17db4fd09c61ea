// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

import java.util.List;

/**
 * The drop counts of one log source.
 */
public final class LogEventGroup {
    public static final int DEFAULT_CAPACITY = 10;

    public final String logSource;
    public final List drops;

    public LogEventGroup(String logSource, List drops) {
        this.logSource = logSource;
        this.drops = drops;
    }
}
