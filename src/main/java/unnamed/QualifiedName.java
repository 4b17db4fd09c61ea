// Stand-in for kotlin-reflect (FqName) internals that StorageConfigManager case visitPackageFragment names; nothing in the app creates that case.
package unnamed;

/** A dotted name. */
public final class QualifiedName {
    public final UnsafeQualifiedName unsafeName;

    public QualifiedName(String text) {
        this.unsafeName = new UnsafeQualifiedName(text);
    }
}
