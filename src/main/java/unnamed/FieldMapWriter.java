/*
 * Routes each field write to a writer chosen by descriptor, and uses shared writers when no writer
 * is registered for it. Both lookup maps are copied from the builder when the object is built, so
 * later changes to the builder's maps don't reach it. A single value goes to its valueWriters
 * entry or to fallbackWriter. An iterator goes to its iterableWriters entry; failing that, it goes
 * either whole to iterableFallbackWriter or element by element through a.
 */
package unnamed;

import com.google.android.gms.internal.time.zzdq;
import com.google.android.gms.internal.time.zzem;
import com.google.android.gms.internal.time.zzew;
import com.google.android.gms.internal.time.zzey;
import com.google.android.gms.internal.time.zzez;
import com.google.android.gms.internal.time.zzfb;

import java.util.HashMap;
import java.util.Iterator;

public final class FieldMapWriter extends zzfb {
    public final HashMap valueWriters = new HashMap();
    public final HashMap iterableWriters = new HashMap();
    public final GatedFieldWriter fallbackWriter;
    public final MapWriter iterableFallbackWriter;

    public FieldMapWriter(zzew builder) {
        this.valueWriters.putAll(builder.a);
        this.iterableWriters.putAll(builder.b);
        this.fallbackWriter = builder.c;
        this.iterableFallbackWriter = builder.d;
    }

    @Override
    public final void a(zzdq descriptor, Object value, zzem writer) {
        zzez valueWriter = (zzez) this.valueWriters.get(descriptor);
        if (valueWriter != null) {
            valueWriter.a(descriptor, value, writer);
        } else {
            this.fallbackWriter.a(descriptor, value, writer);
        }
    }

    @Override
    public final void b(zzdq descriptor, Iterator list, zzem writer) {
        zzey iterableWriter = (zzey) this.iterableWriters.get(descriptor);
        if (iterableWriter != null) {
            iterableWriter.a(descriptor, list, writer);
            return;
        }
        MapWriter mapWriter = this.iterableFallbackWriter;
        // For example, a descriptor with a value writer but no iterable writer sends each element
        // through a, so each element reaches that value writer. The same per-element path is taken
        // for every descriptor when no iterable fallback is set.
        if (mapWriter == null || this.valueWriters.containsKey(descriptor)) {
            // write each element on its own
            while (list.hasNext()) {
                a(descriptor, list.next(), writer);
            }
            return;
        }
        mapWriter.a(descriptor, list, writer);
    }
}
