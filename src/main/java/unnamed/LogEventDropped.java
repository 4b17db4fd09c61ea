// Stand-in for Android datatransport internals that TaggedCallback cases 11, 20, 21 and 22 name; nothing in the app creates those cases.
package unnamed;

/**
 * How many events of a log source were dropped for one reason.
 */
public final class LogEventDropped {
    public final long count;
    public final DropReason reason;

    public LogEventDropped(long count, DropReason reason) {
        this.count = count;
        this.reason = reason;
    }
}
