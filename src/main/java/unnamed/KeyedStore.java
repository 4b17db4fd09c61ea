// Stand-in for a Kotlin key-value store's internals (its entries map is a delegated property) that TaskDispatcher2 case 29 names; nothing in the app creates that case.
package unnamed;

import java.util.LinkedHashMap;

import kotlin.reflect.KProperty;

/** A store whose entries (keys to values) sit behind a delegate, read through PROPERTIES[0]. */
public final class KeyedStore {
    /** The delegated properties: [0] is the entries map. */
    public static final KProperty[] PROPERTIES = new KProperty[1];

    /** What the entries are read from (a map, a kotlin Lazy of one, or a ReadOnlyProperty). */
    public Object entriesDelegate = new LinkedHashMap();
}
