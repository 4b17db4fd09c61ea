// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-header case names; nothing in the app creates that case.
package unnamed;

/** A class named by its package and relative name (kotlin-reflect's ClassId). */
public final class ClassIdentifier {
    public final String packageName;
    public final String relativeName;

    public ClassIdentifier(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    @Override
    public String toString() {
        return packageName.isEmpty() ? relativeName : packageName.replace('.', '/') + "/" + relativeName;
    }
}
