// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public interface TypeRef {
    TypeConstructor getConstructor();

    boolean isMarkedNullable();

    /** The members of the type by name (kotlin-reflect's memberScope; ReflectKClass); empty unless a type lists some. */
    default ItemMarker getMemberScope() {
        return new ItemMarker() {
        };
    }
}
