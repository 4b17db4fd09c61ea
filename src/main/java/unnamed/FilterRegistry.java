package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The log filters in force: a record is written only when every filter here accepts it. Filters
 * are added at start and read from any thread.
 */
public final class FilterRegistry {
    public final CopyOnWriteArrayList filters = new CopyOnWriteArrayList();

    public boolean accept(LogRecord record) {
        for (Object filter : this.filters) {
            if (!((LogFilter) filter).accept(record)) {
                return false;
            }
        }
        return true;
    }
}
