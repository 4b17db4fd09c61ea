/*
 * Predicate with three shared instances, each selecting a different test by kind.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzgul;

import java.util.Map;

public final class MetadataPredicate implements zzgul {
    public final int kind;
    
    public static final MetadataPredicate ITUNES_SMPB_FILTER = new MetadataPredicate(
        0
    );
    public static final MetadataPredicate ENTRY_KEY_NON_NULL_FILTER =
        new MetadataPredicate(1);
    public static final MetadataPredicate STRING_NON_NULL_FILTER = new MetadataPredicate(
        2
    );
    
    public MetadataPredicate(int i) {
        this.kind = i;
    }
    
    @Override
    public final boolean b(Object obj) {
        // Kind 0 accepts an entry whose b is "com.apple.iTunes" and whose c is "iTunSMPB", and
        // throws on a null b. Kind 1 accepts a Map.Entry with a non-null key. Kind 2, and any
        // other kind, accepts any non-null String. A wrong argument type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                zzakb entry = (zzakb) obj;
                return (
                    entry.b.equals(
                        "com.apple.iTunes"
                    ) &&
                        entry.c.equals(
                            "iTunSMPB"
                        )
                );
            case 1:
                return ((Map.Entry) obj).getKey() != null;
            default:
                return ((String) obj) != null;
        }
    }
}
