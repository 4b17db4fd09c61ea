/*
 * AbstractSet base whose bulk removal depends on a mode fixed at construction. In mode 0,
 * removeAll runs its own loop; any other mode hands removeAll to zzgzw.e. retainAll behaves the
 * same in every mode: a null check, then the inherited retainAll.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgzw;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class SwitchableAbstractSet extends AbstractSet {
    public final int mode;

    public SwitchableAbstractSet(final int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public boolean removeAll(final Collection any) {
        switch (this.mode) {
            case 0:
                // Calling getClass throws NullPointerException for a null argument before anything
                // is removed.
                any.getClass();
                boolean b = false;
                // Iterate over whichever side is smaller
                if (any instanceof Set && any.size() > this.size()) {
                    // Here the argument is a larger Set, so each of this set's elements is checked
                    // with contains and removed through the iterator. Example: 3 elements here and
                    // 10 there take 3 lookups.
                    final Iterator<Object> iterator = this.iterator();
                    while (iterator.hasNext()) {
                        if (any.contains(iterator.next())) {
                            iterator.remove();
                            b = true;
                        }
                    }
                }
                else {
                    // Otherwise each argument element is removed one at a time; a List argument
                    // always takes this path. The result is true if any remove succeeded.
                    final Iterator<Object> iterator2 = any.iterator();
                    while (iterator2.hasNext()) {
                        b |= this.remove(iterator2.next());
                    }
                }
                return b;
            default:
                return zzgzw.e(this, any);
        }
    }

    @Override
    public boolean retainAll(final Collection c) {
        switch (this.mode) {
            case 0:
                // Mode 0 and the default path run the same null check and the same inherited
                // retainAll.
                c.getClass();
                return super.retainAll(c);
            default:
                c.getClass();
                return super.retainAll(c);
        }
    }
}
