/*
 * Immutable pairing of an int index with a long timestamp value; both fields are final.
 */
package unnamed;

public final class IndexedTimestamp  {
    public final int index;
    public final long timestampUs;

    public IndexedTimestamp(int index, long timestampUs) {
        this.index = index;
        this.timestampUs = timestampUs;
    }
}
