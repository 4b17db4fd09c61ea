/*
 * Writes values from an iterator to a writer for one entry, with behavior set by variant. Variant
 * 0 writes nothing. Any other value writes the values either through the entry itself or one at a
 * time with the entry's key string.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabt;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzo;

import java.util.Iterator;

public final class KeyedRepeatedMerger implements zzzo {
    public final int variant;

    public KeyedRepeatedMerger(int variant) {
        this.variant = variant;
    }

    private final void mergeRepeated(zzyl entry, Iterator iterator, zzzc writer) {
    }

    @Override
    public final void a(zzyl entry, Iterator rawIterator, zzzc writer) {
        switch (variant) {
            case 0:
                break;
            default:
                // When entry.c is false, the "non repeating key" error is raised and nothing is
                // written.
                if (!entry.c) {
                    MultiFunctionAdapter.throwIllegalState("non repeating key");
                    return;
                }
                // The entry writes the values itself unless entry.d is set and the a value read
                // from zzabt.b exceeds 20. Only in that case is each value written one at a time.
                if (!entry.d || ((zzabt) zzabt.b.get()).a <= 20) {
                    entry.a(rawIterator, writer);
                    return;
                }
                while (rawIterator.hasNext()) {
                    String key = entry.a;
                    writer.a(rawIterator.next(), key);
                }
        }
    }
}
