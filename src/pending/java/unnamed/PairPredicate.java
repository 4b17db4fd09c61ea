package unnamed;

/**
 * Decides whether two type alias descriptors are treated as equivalent.
 */
public interface PairPredicate {
   boolean isEquivalent(TypeAliasDescriptor first, TypeAliasDescriptor second);
}
