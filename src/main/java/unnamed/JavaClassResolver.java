// Stand-in for kotlin-reflect internals that MultiTypeHandler's class-resolution case names; nothing in the app creates that case.
package unnamed;

/** Resolves a Java class of a package fragment to its class node (kotlin-reflect's JavaClassFinder side). */
public interface JavaClassResolver {
    ClassNode resolveJavaClass(IdentifierName name, JavaClassHandle handle);
}
