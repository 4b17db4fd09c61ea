// Stand-in for androidx.window internals that VariantHolder case 7 names; nothing in the app creates that case.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The registered layout listeners. */
public final class LayoutListenerRegistry {
    public final CopyOnWriteArrayList<LayoutListenerEntry> listeners = new CopyOnWriteArrayList<>();
}
