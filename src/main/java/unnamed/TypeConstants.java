// Stand-in for kotlin-reflect internals (SpecialNames) that TypeKey names; nothing in the app creates a TypeKey.
package unnamed;

/**
 * Names with a fixed meaning: DEFAULT_VALUE is the special name of a local declaration.
 */
public final class TypeConstants {
    public static final ClassIdValue DEFAULT_VALUE = ClassIdValue.special("<local>");

    private TypeConstants() {
    }
}
