// Stand-in for ExoPlayer internals (the analytics listener's event flags) that DelegatingCallback's onCompleted names; nothing in the app calls it.
package unnamed;

import android.util.SparseBooleanArray;

/** The set of event ids an analytics callback reports. */
public class EventFlags {
    public final SparseBooleanArray flags = new SparseBooleanArray();

    /** The event id at the given index of the set. */
    public int get(int index) {
        return flags.keyAt(index);
    }
}
