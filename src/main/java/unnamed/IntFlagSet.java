// Stand-in for library internals that MultiTypeHandler case 7 names (a set of int flags); nothing in the app creates that case.
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** A set of int flags (MultiTypeHandler kind 7: onFlagChanged adds the indexes switched on). */
public final class IntFlagSet {
    public final int kind;
    public final Set<Integer> flags = new HashSet<>();

    public IntFlagSet(int kind) {
        this.kind = kind;
    }

    public void add(int flag) {
        this.flags.add(flag);
    }
}
