// Stand-in for kotlin-reflect internals that AppHelpers.isNullableReachable names; nothing in the app calls it.
package unnamed;

/** How a supertype is turned into the type a walk goes on with. */
public abstract class SupertypePolicy {
    public abstract TypeNode transformType(TypeCheckerState state, TypeEntry supertype);
}
