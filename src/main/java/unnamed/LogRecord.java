package unnamed;

import java.util.Set;

/**
 * One log line on its way to the log filters: its entry carries the tags the line was logged
 * with.
 */
public final class LogRecord {
    public final Entry entry;

    public LogRecord(Entry entry) {
        this.entry = entry;
    }

    public static final class Entry {
        public final Set tags;

        public Entry(Set tags) {
            this.tags = tags;
        }
    }
}
