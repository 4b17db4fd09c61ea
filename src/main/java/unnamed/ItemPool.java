// Stand-in for a library's pool internals that CallbackAdapter case default names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayDeque;

/** Keeps up to capacity released items for reuse. */
public final class ItemPool {
    public final int capacity;
    public final ArrayDeque<Object> items = new ArrayDeque<>();

    public ItemPool(int capacity) {
        this.capacity = capacity;
    }
}
