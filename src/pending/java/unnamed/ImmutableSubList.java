package unnamed;

import com.google.android.gms.internal.play_billing.zzbl;
import com.google.android.gms.internal.play_billing.zzca;

/**
 * Window onto another zzca list. It begins at backing index multiple and holds offset elements,
 * and it reads through to the backing list instead of holding its own elements.
 */
public final class ImmutableSubList extends zzca {
    public final transient int multiple;
    public final zzca multipleOf;
    public final transient int offset;

    public ImmutableSubList(zzca zzcaVar, int i, int i2) {
        super();
        this.multipleOf = zzcaVar;
        this.multiple = i;
        this.offset = i2;
    }

    @Override 
    public final Object get(int i) {
        zzbl.a(i, this.offset);
        // Shifts the index by the window start: with multiple 2 and offset 3, get(1) reads backing
        // index 3.
        return this.multipleOf.get(i + this.multiple);
    }

    @Override
    public final int i() {
        return this.multipleOf.l() + this.multiple + this.offset;
    }

    @Override 
    public final int l() {
        return this.multipleOf.l() + this.multiple;
    }

    @Override 
    public final boolean r() {
        return true;
    }

    @Override 
    public final Object[] s() {
        return this.multipleOf.s();
    }

    @Override 
    public final int size() {
        return this.offset;
    }

    @Override 
    public final zzca subList(int i, int i2) {
        zzbl.c(i, i2, this.offset);
        int i3 = this.multiple;
        // Maps the range onto the backing list, so a nested sublist views the backing list
        // directly. On the window above, subList(1, 3) asks the backing list for 3 to 5.
        return this.multipleOf.subList(i + i3, i2 + i3);
    }
}
