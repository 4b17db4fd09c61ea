package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * A list of values that holds from timestamp until endTime (microseconds); an endTime of
 * -9223372036854775807L (the unset time) means it holds until the next entry.
 */
public final class TimedEntry {
    public final ImmutableList value;
    public final long timestamp;
    public final long endTime;

    public TimedEntry(ImmutableList value, long timestamp, long endTime) {
        this.value = value;
        this.timestamp = timestamp;
        this.endTime = endTime;
    }
}
