// Stand-in for kotlin-reflect (the qualifiers by index) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** The qualifiers of the type at a flat index. */
public interface QualifierLookup {
    Object invoke(int index);
}
