// Stand-in for kotlin-reflect internals that AppHelpers.isInlineClassType names; nothing in the app calls it.
package unnamed;

public final class TypeUtilities {
    private TypeUtilities() {
    }

    public static boolean isNullable(TypeRef type) {
        return type.isMarkedNullable();
    }
}
