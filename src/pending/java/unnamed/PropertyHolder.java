package unnamed;

/**
 * Track entry that also exposes the PropertyAccessor backing it.
 */
public interface PropertyHolder extends TrackEntry, SuspendFunction2 {
    PropertyAccessor getDelegate();
}
