/*
 * Log filter that accepts every record by always returning true.
 */
package unnamed;

public final class AcceptAllFilter implements LogFilter {
    @Override
    public final boolean accept(LogRecord logRecord) {
        return true;
    }
}
