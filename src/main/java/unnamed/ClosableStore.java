// Stand-in for androidx.datastore internals (a store that can be closed) that DispatchingFunction case 6 names; nothing in the app creates that case.
package unnamed;

public interface ClosableStore {
    void close();
}
