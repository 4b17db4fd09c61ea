/*
 * Wraps a zzbg and serves elements from the delegate's d array at indices produced by the
 * inherited a field. Equality and hashing combine the superclass state with the delegate.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzabe;
import com.google.android.gms.internal.ads.zzabg;
import com.google.android.gms.internal.ads.zzbg;
import com.google.android.gms.internal.ads.zzv;

public final class DelegatingIndexedList extends zzabg {
    public final zzbg delegate;

    public DelegatingIndexedList(zzabe element, zzbg select) {
        super(element);
        this.delegate = select;
    }

    @Override
    public final zzv L() {
        int index = a.A1();
        return this.delegate.d[index];
    }

    @Override
    public final zzv R1(int index) {
        // The caller's index is not used directly; it is first passed through a.e, and that result
        // indexes the array.
        int mappedIndex = a.e(index);
        return this.delegate.d[mappedIndex];
    }

    @Override
    public final boolean equals(Object obj) {
        // The superclass check and the type check must both pass before the delegates are
        // compared.
        if (!super.equals(obj) || !(obj instanceof DelegatingIndexedList)) {
            return false;
        }
        return this.delegate.equals(((DelegatingIndexedList) obj).delegate);
    }

    @Override
    public final int hashCode() {
        // For example, a delegate hash of 5 and an a hash of 2 give 5 + 2 * 31 = 67.
        return this.delegate.hashCode() + (a.hashCode() * 31);
    }

    @Override // com.google.android.gms.internal.ads.zzabg
    public final zzbg zza() {
        return this.delegate;
    }
}
