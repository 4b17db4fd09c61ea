// Stand-in for kotlin-reflect (ClassifierDescriptor) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** A classifier: its type constructor. */
public interface TypeDescriptor3 {
    TypeConstructor2 getTypeConstructor();
}
