// Stand-in for AndroidX Fragment (FragmentManager's launched-request queue and store) internals that StorageConfigManager case onActivityResult names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** The launched requests, newest last, and the fragments by their who id. */
public final class FragmentHostManager {
    public final ArrayDeque<LaunchedRequest> launchedRequests = new ArrayDeque<>();
    public final Store store = new Store();

    /** The fragments by their who id. */
    public static final class Store {
        public final Map<String, ChildFragment> byWho = new HashMap<>();

        public ChildFragment findByWho(String who) {
            return byWho.get(who);
        }
    }
}
