// Stand-in for kotlin-reflect (TypeComponentPosition) internals that MultiRoleAdapter case enhanceSimple names; nothing in the app creates that case.
package unnamed;

/** Which bound of a flexible type is being enhanced, or an inflexible type. */
public enum FlexibilityMode2 {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
