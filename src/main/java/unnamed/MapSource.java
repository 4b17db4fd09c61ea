// Stand-in for library internals that MapHolder's constructor names (the holder of a keyed map that MapHolder shares); nothing in the app creates one.
package unnamed;

import java.util.HashMap;

/** Holds a keyed map; a MapHolder built from it shares the same map. */
public final class MapSource {
    public final HashMap map = new HashMap();
}
