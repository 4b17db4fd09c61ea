/*
 * An immutable pair of an int index and a long timestamp; the constructor takes the timestamp
 * first.
 */
package unnamed;

public final class TimestampedIndex {
    public final int index;
    public final long timestamp;

    public TimestampedIndex(long timeStamp, int index) {
        this.timestamp = timeStamp;
        this.index = index;
    }
}
