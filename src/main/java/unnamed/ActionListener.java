// Stand-in for ExoPlayer (CuesResolver) internals that CallbackAdapter case 16 names; nothing in the app creates that case.
package unnamed;

import com.google.common.collect.ImmutableList;

/** Timed entries, kept in start order: add, look up at a time, drop old ones. */
public interface ActionListener {
    boolean insertTimedEntry(TimedEntry entry, long currentTimeUs);

    ImmutableList lookupEntry(long timeUs);

    long findNextTimestamp(long timeUs);

    long findNearestTimestamp(long timeUs);

    void removeBefore(long timeUs);

    void clear();
}
