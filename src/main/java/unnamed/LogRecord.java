package unnamed;

import java.util.Set;

/**
 * One log line on its way to the log filters: its entry carries the tags the line was logged
 * with.
 */
public final class LogRecord {
    public final Entry entry;
    public final LogLevel2 level;
    public final String message;

    public LogRecord(Entry entry) {
        this(entry, null, null);
    }

    public LogRecord(Entry entry, LogLevel2 level, String message) {
        this.entry = entry;
        this.level = level;
        this.message = message;
    }

    public static final class Entry {
        public final Set tags;

        public Entry(Set tags) {
            this.tags = tags;
        }
    }
}
