// Stand-in for kotlin-reflect internals that AppHelpers.createDefaultCaller/getUnboxedClass name; nothing in the app calls it.
package unnamed;

public final class TypeHelpers {
    private TypeHelpers() {
    }

    /** True when the type's classifier is a value (inline) class. */
    public static boolean isInlineType(Drawable2 type) {
        return type != null && AppHelpers.getUnboxedClass(type) != null;
    }

    public static boolean isNullable(Drawable2 type) {
        return false;
    }

    /** The type an inline class wraps; none known here. */
    public static Drawable2 getUnderlyingType(Drawable2 type) {
        return null;
    }
}
