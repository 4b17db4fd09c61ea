package unnamed;

/**
 * Adds only a timestamp field to SortableItem.
 */
public final class TimedRequest extends SortableItem {
    public long timestamp;
}
