// Stand-in for kotlin-reflect internals (JavaResolverComponents) that MultiTypeHandler's Java class lookup case names; nothing in the app creates that case.
package unnamed;

/** The components a Java package fragment resolves classes with. */
public final class ReflectComponents {
    public JavaClassResolver resolver;

    public ReflectComponents(JavaClassResolver resolver) {
        this.resolver = resolver;
    }
}
