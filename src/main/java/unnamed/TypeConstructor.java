// Stand-in for kotlin-reflect internals that AppHelpers.isSubtypeWithCheck/isInlineClassType name; nothing in the app calls it.
package unnamed;

public interface TypeConstructor {
    /** The class or type parameter this constructor stands for; none by default. */
    default ClassifierDescriptor getDeclaration() {
        return null;
    }
}
