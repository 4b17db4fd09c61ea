// Stand-in for kotlin-reflect (KotlinBuiltIns) internals that StorageConfigManager case visitClass/renderFunction names; nothing in the app creates that case.
package unnamed;

/** Checks against built-in types; a stand-in type is none of them. */
public final class BuiltInTypes {
    public static final IdentifierName UNIT_NAME = new IdentifierName("Unit");

    private BuiltInTypes() {
    }

    public static boolean isNothing(TypeRef type) {
        return false;
    }

    public static boolean isAnyOrNullableAny(TypeRef type) {
        return false;
    }

    public static boolean isConstructedFrom(TypeRef type, QualifiedName name) {
        return false;
    }
}
