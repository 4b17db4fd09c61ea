// Stand-in for androidx.datastore internals that DispatchingFunction case 6 names; nothing in the app creates that case.
package unnamed;

import kotlin.Lazy;

/** Holds a lazily built store and its last state. */
public class DataStoreHolder {
    public final Lazy lazyStore;
    public final State state = new State();

    public DataStoreHolder(Lazy lazyStore) {
        this.lazyStore = lazyStore;
    }

    /** The holder's current state; update replaces it. */
    public static class State {
        public Object value;

        public void update(Object newValue) {
            this.value = newValue;
        }
    }
}
