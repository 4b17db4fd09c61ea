/*
 * Tests whether two type alias descriptors count as equivalent.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;

public interface PairPredicate {
   boolean isEquivalent(TypeAliasDescriptor first, TypeAliasDescriptor second);
}
