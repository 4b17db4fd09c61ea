package unnamed;

/**
 * Counts the pending flushes of a codec callback: the call that brings count to zero flushes it
 * (TaskRunner kind 8); errors are kept in error.
 */
public abstract class FrameCounter {
    public final Object lock = new Object();
    public boolean stopped;
    public long count;
    public IllegalStateException error;

    /** Drops what was queued before the flush. */
    public abstract void flush();
}
