// Stand-in for kotlin-reflect (MutabilityQualifier) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** A Java type's collection mutability qualifier. */
public enum JavaMutabilityKind {
    READ_ONLY,
    MUTABLE
}
