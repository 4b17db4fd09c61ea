// Stand-in for ExoPlayer internals that a DispatchRunnable5 case names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** Receives a list loaded under a key. */
public interface KeyedListReceiver {
    void onList(String key, List list);
}
