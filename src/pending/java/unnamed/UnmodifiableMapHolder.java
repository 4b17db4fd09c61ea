/*
 * Holds a read-only view of the given LinkedHashMap. The view keeps its insertion order and
 * reflects later changes made to that map.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzinw;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class UnmodifiableMapHolder implements zzinw {
    public final Map map;

    public UnmodifiableMapHolder(LinkedHashMap linkedHashMap) {
        this.map = Collections.unmodifiableMap(linkedHashMap);
    }
}
