// Stand-in for kotlin-reflect internals (a class id: package and relative name) that MultiRoleHolder case 4 names; nothing in the app creates that case.
package unnamed;

public final class ClassId {
    public final String packageName;
    public final String relativeName;

    public ClassId(String packageName, String relativeName) {
        this.packageName = packageName;
        this.relativeName = relativeName;
    }

    @Override
    public String toString() {
        return packageName.isEmpty() ? relativeName : packageName.replace('.', '/') + "/" + relativeName;
    }

    /** The class this one is nested in, or null for a top-level class. */
    public ClassId getOuterClassId() {
        int dot = relativeName.lastIndexOf('.');
        return dot < 0 ? null : new ClassId(packageName, relativeName.substring(0, dot));
    }
}
