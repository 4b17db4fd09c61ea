/*
 * Holds two DelegatedInvoker references fixed at construction, plus a mutable WeakReference that
 * starts null.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakPair {
    public final DelegatedInvoker left;
    public final DelegatedInvoker right;
    public WeakReference ref;

    public WeakPair(DelegatedInvoker left, DelegatedInvoker right) {
        this.left = left;
        this.right = right;
    }
}
