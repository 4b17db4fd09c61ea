// Stand-in for kotlin-reflect (the erasure options of a type parameter) internals that MultiRoleAdapter case computeProjection names; nothing in the app creates that case.
package unnamed;

/** Whether erasure is on. */
public final class ErasureOptions {
    public boolean enabled;
}
