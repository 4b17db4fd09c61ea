// Stand-in for the library internals (a key-value store) that DispatchFunction case 10 names; nothing in the app creates that case.
package unnamed;

/** open() prepares the store; a store that cannot open throws. */
public interface KvStore {
    void open();
}
