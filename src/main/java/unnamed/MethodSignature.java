// Stand-in for kotlin-reflect internals (a callable member's signature) that ItemComparator case 0 names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** A callable member as the overload ordering reads it: its type parameters, return type and name. */
public interface MethodSignature {
    List getTypeParameters();

    AbstractType getReturnType();

    Object getName();
}
