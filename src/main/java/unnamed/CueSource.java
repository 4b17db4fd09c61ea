// Stand-in for ExoPlayer internals (a subtitle: its event times and the cues at a time) that MultiRoleHolder cases 21, 22 and 25 name; nothing in the app creates those cases.
package unnamed;

import java.util.List;

public interface CueSource {

    int findIndexFor(long timeUs);

    long getTimestampAt(int index);

    int size();

    default long getOffsetAt(int index) {
        return getTimestampAt(index);
    }

    default List buildSpannedItems(long timeUs) {
        return buildDrawables(timeUs);
    }

    List buildDrawables(long timeUs);
}
