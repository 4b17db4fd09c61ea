/*
 * Provides one static synchronized WeakHashMap, so its entries disappear once their keys are
 * garbage-collected.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap<>());
}
