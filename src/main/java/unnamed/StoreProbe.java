// Stand-in for the library internals (a key-value store's availability probe) that DispatchFunction case 10 names; nothing in the app creates that case.
package unnamed;

public class StoreProbe {
    public final KvStore store;

    public StoreProbe(KvStore store) {
        this.store = store;
    }
}
