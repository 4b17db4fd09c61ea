/*
 * Merges two zzzj sources into one read-only map keyed by zzyl descriptors. Keys flagged c collect
 * every value in a list, and other keys keep the last value seen. The map keeps the order in which
 * keys first appear. Writing walks that order, sending lists through output.b as iterators and
 * single values through output.a.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaa;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzj;
import com.google.android.gms.internal.measurement.zzzq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImmutableExtensionSet extends zzaaa {
    public final Map entries;

    public ImmutableExtensionSet(zzzj first, zzzj second) {
        // A LinkedHashMap keeps the first-insertion order of keys, even when a later source
        // overwrites a value.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        addEntries(linkedHashMap, first);
        // Second goes in after first, so its single values replace first's and its list values are
        // appended. For example, key k flagged c with x in first and y in second gives [x, y];
        // unflagged m with 1 then 2 gives 2.
        addEntries(linkedHashMap, second);
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (((zzyl) entry.getKey()).c) {
                // Lists are frozen only after both sources are merged, because addEntries still
                // appends to them.
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        // The map and every list in it are unmodifiable, so the set cannot change after
        // construction.
        this.entries = Collections.unmodifiableMap(linkedHashMap);
    }

    @Override
    public final int b() {
        return this.entries.size();
    }

    @Override
    public final Set c() {
        return this.entries.keySet();
    }

    @Override
    public final void a(zzzq output, zzzc options) {
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            zzyl key = (zzyl) entry.getKey();
            Object value = entry.getValue();
            // The key flag decides the value's shape: it is a List exactly when c is set.
            if (key.c) {
                output.b(key, ((List) value).iterator(), options);
            } else {
                output.a(key, value, options);
            }
        }
    }

    // Repeated keys collect their values into a list, others keep the last value
    public static void addEntries(LinkedHashMap linkedHashMap, zzzj source) {
        Object value;
        // Entries are read by position from 0 to source.a() minus one.
        for (int i = 0; i < source.a(); i++) {
            zzyl descriptor = source.b(i);
            Object existing = linkedHashMap.get(descriptor);
            if (descriptor.c) {
                List list = (List) existing;
                // The first value for a list key creates the list, and later values from either
                // source add to it.
                if (list == null) {
                    list = new ArrayList();
                    linkedHashMap.put(descriptor, list);
                }
                value = descriptor.b.cast(source.c(i));
                list.add(value);
            } else {
                // A repeated unflagged key overwrites the earlier value without moving the key's
                // position.
                value = descriptor.b.cast(source.c(i));
                linkedHashMap.put(descriptor, value);
            }
        }
    }
}
