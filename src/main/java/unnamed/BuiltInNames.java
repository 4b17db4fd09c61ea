// Stand-in for kotlin-reflect (StandardNames.FqNames) internals that StorageConfigManager case renderFunction names; nothing in the app creates that case.
package unnamed;

/** Names of built-in classes. */
public final class BuiltInNames {
    public static final QualifiedName UNIT = new QualifiedName("kotlin.Unit");

    private BuiltInNames() {
    }
}
