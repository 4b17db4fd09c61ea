// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-resolution case names; nothing in the app creates that case.
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/** A Java class seen by reflection (kotlin-reflect's ReflectJavaClass): its package and simple name. */
public final class JavaClassHandle implements TypeClassifier {
    public final Class jClass;

    public JavaClassHandle(Class jClass) {
        this.jClass = jClass;
    }

    /** The package of a top-level class; null for a nested one. */
    public FqName getPackageRef() {
        if (this.jClass.getDeclaringClass() != null) {
            return null;
        }
        Package pkg = this.jClass.getPackage();
        return new FqName(pkg == null ? "" : pkg.getName());
    }

    public IdentifierName getSimpleName() {
        return new IdentifierName(this.jClass.getSimpleName());
    }
}
