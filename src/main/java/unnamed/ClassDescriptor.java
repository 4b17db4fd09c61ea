// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public interface ClassDescriptor extends ClassifierDescriptor {
    /** How values of the class are laid out (inline or multi-field); none by default. */
    default Object getRepresentation() {
        return null;
    }

    default String getFqName() {
        return String.valueOf(this);
    }
}
