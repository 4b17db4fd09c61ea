// Stand-in for kotlin-reflect internals that AppHelpers.isNullableReachable names; nothing in the app calls it.
package unnamed;

public final class SupertypePolicies {
    /** Expands nothing: the walk stops at a type under this policy. */
    public static final SupertypePolicy NONE = new SupertypePolicy() {
        @Override
        public TypeNode transformType(TypeCheckerState state, TypeEntry supertype) {
            throw new UnsupportedOperationException("Should not be called");
        }
    };

    private SupertypePolicies() {
    }
}
