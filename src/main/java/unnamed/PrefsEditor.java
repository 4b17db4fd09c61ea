// Stand-in for androidx.datastore preferences internals that DispatchingFunction case 11 names; nothing in the app creates that case.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Mutable preferences: a map from key to value. */
public class PrefsEditor {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Map asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Object remove(Object key) {
        return values.remove(key);
    }

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
