// Stand-in for kotlin-reflect internals that AppHelpers.isNullableReachable/isSubtypeWithCheck name; nothing in the app calls it.
package unnamed;

import java.util.ArrayDeque;
import java.util.HashSet;

/**
 * The type system a check runs in, and the deque and set of supertypes it walks; initialize makes
 * them, clear empties them.
 */
public class TypeCheckerState {
    public final TypeSystemContext context;
    public final boolean verifyTypes;
    public ArrayDeque supertypesDeque;
    public HashSet<Object> supertypesSet;

    public TypeCheckerState(TypeSystemContext context, boolean verifyTypes) {
        this.context = context;
        this.verifyTypes = verifyTypes;
    }

    public final void initialize() {
        if (this.supertypesDeque == null) {
            this.supertypesDeque = new ArrayDeque(4);
        }
        if (this.supertypesSet == null) {
            this.supertypesSet = new HashSet<>();
        }
    }

    public final void clear() {
        this.supertypesDeque.clear();
        this.supertypesSet.clear();
    }
}
