package unnamed;

/**
 * Adds only the duration field (ms) to SortableItem.
 */
public final class TimedRequest extends SortableItem {
    public long duration;
}
