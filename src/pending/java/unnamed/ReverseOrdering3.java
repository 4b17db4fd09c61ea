/*
 * Orders objects in the reverse of the comparator held in zzabc.k and is serializable.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzgzg;

import java.io.Serializable;

public final class ReverseOrdering3 extends zzgzg<Object> implements Serializable {
    public ReverseOrdering3() {
        super(0);
    }

    public final int compare(Object first, Object second) {
        Comparator2 comparator2 = zzabc.k;
        // The arguments are swapped, so a pair the base comparator ranks as negative ranks as
        // positive here.
        return comparator2.compare(second, first);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseOrdering3) {
            // Every ReverseOrdering3 reads the same static comparator, so any two instances are
            // equal.
            return zzabc.k.equals(zzabc.k);
        }
        return false;
    }

    public final int hashCode() {
        // Negating the base hash gives a value that depends only on that comparator.
        return -zzabc.k.hashCode();
    }

    public final String toString() {
        Comparator2 comparator2 = zzabc.k;
        // The name is the base comparator's text followed by ".reverse()".
        return comparator2.toString().concat(".reverse()");
    }
}
