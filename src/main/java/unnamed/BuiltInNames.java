// Stand-in for kotlin-reflect (StandardNames.FqNames) internals that StorageConfigManager case renderFunction names; nothing in the app creates that case.
package unnamed;

/** Names of built-in classes. */
public final class BuiltInNames {
    public static final QualifiedName UNIT = new QualifiedName("kotlin.Unit");

    private BuiltInNames() {
    }

    /** kotlin.reflect.KClass (an annotation argument of a class-reference type). */
    public static final QualifiedName CLASS_REFERENCE = new QualifiedName("kotlin.reflect.KClass");
}
