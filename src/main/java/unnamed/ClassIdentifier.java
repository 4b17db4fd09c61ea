// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-header case names; nothing in the app creates that case.
package unnamed;

/** A class named by its package and relative name (kotlin-reflect's ClassId). */
public final class ClassIdentifier {
    public final String packageName;
    public final String relativeName;
    /** Whether the class is local (declared inside a function); ids built from a package and a relative name are not. */
    public boolean isLocal;

    public ClassIdentifier(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    @Override
    public String toString() {
        return packageName.isEmpty() ? relativeName : packageName.replace('.', '/') + "/" + relativeName;
    }

    /** The last segment of the relative name (kotlin-reflect's ClassId.getShortClassName). */
    public ClassIdValue getShortName() {
        int dot = relativeName.lastIndexOf('.');
        return ClassIdValue.identifier(dot < 0 ? relativeName : relativeName.substring(dot + 1));
    }

    /** The package as a qualified name (kotlin-reflect's ClassId.getPackageFqName; ReflectKClass's SerializerDescriptor). */
    public SerializerDescriptor getPackageFqName() {
        return new SerializerDescriptor(packageName);
    }
}
