/*
 * Presents the entries of two zzzj sources as one list and writes their values out. The
 * constructor walks indexes across both sources, keeps one slot per distinct entry and packs extra
 * bits into that slot. Method a then writes each kept slot through a zzzq writer, and entryAt
 * turns a combined index into the owning source's local index.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaa;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzj;
import com.google.android.gms.internal.measurement.zzzq;

import java.util.Set;

public final class IndexedEntryList extends zzaaa {
    public final zzzj first;
    public final zzzj second;
    public final int[] indices;
    public final int count;

    public IndexedEntryList(zzzj first, zzzj second) {
        this.first = first;
        this.second = second;
        // The cap of 28 keeps each slot packable: the low five bits hold an index of at most 27,
        // and the extra bit for index i sits at bit i plus 4, which stays at or below bit 31.
        int size = first.a() + second.a();
        if (size > 28) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("metadata size too large");
            throw null;
        }

        this.indices = new int[size];
        long seenMask = 0L;
        int index = 0;
        int uniqueCount = 0;

        while (index < size) {
            zzyl entry = this.entryAt(index);
            long mask = entry.e | seenMask;
            found:
            {
                // Only an entry adding no new bits can repeat an earlier one
                if (mask == seenMask) {
                    int match = 0;
                    while (true) {
                        if (match < uniqueCount) {
                            if (!entry.equals(this.entryAt(indices[match] & 0x1f))) {
                                ++match;
                                continue;
                            }
                        } else {
                            match = -1;
                        }

                        if (match != -1) {
                            // For a repeat that is a c entry, the earlier slot is kept and bit
                            // index+4 is set in it, so index 5 sets bit 9. Otherwise the slot is
                            // overwritten with the later index, so the last occurrence is the one
                            // written.
                            indices[match] = entry.c ? 1 << index + 4 | indices[match] : index;
                            break found;
                        }
                        break;
                    }
                }

                indices[uniqueCount] = index;
                ++uniqueCount;
            }

            ++index;
            seenMask = mask;
        }

        this.count = uniqueCount;
    }

    @Override
    public final void a(zzzq writer, zzzc context) {
        for (int i = 0; i < this.count; i++) {
            int packed = indices[i];
            zzyl entry = this.entryAt(packed & 0x1f);
            if (!entry.c) {
                zzzj source = this.first;
                int firstSize = source.a();
                // Non-c slots hold a plain index, split here the same way as in entryAt: with a
                // first source of size 3, combined index 4 reads element 1 of the second source.
                if (packed >= firstSize) {
                    source = this.second;
                    packed -= firstSize;
                }

                Object value = source.c(packed);
                writer.a(entry, entry.b.cast(value), context);
            } else {
                writer.b(entry, new EntryValueSupplier(this, entry, packed), context);
            }
        }
    }

    @Override
    public final int b() {
        return this.count;
    }

    @Override
    public final Set c() {
        return new EntrySetView(9, this);
    }

    public final zzyl entryAt(int index) {
        zzzj source = this.first;
        int firstSize = source.a();
        if (index >= firstSize) {
            return this.second.b(index - firstSize);
        }
        return source.b(index);
    }
}
