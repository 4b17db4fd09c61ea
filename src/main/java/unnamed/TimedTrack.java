// Stand-in for ExoPlayer internals that OffsetInputWrapper case 3 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A timed list of events (a subtitle): the event indexes, their times and the events at a time. */
public interface TimedTrack {
    int nextEventIndex(long timeUs);

    long eventTimeAt(int index);

    List eventsAt(long timeUs);

    int eventCount();
}
