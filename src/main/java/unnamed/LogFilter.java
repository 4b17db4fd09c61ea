package unnamed;

/**
 * A rule of the log: a record is written only when every filter in TokenHolder.filterRegistry
 * accepts it.
 */
public interface LogFilter {
    boolean accept(LogRecord record);
}
