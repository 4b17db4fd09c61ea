// Stand-in for kotlin-reflect internals (the Java resolver's components, JavaResolverComponents) that ChipSelectionSubscriber's signature-enhancement case and the reflection copies name; nothing in the app creates one.
package unnamed;

/**
 * The parts a Java class resolver works with; the qualifier resolver among them.
 */
public final class ResolverComponents {
    public QualifierResolver qualifierResolver;

    /** The parts a lazy Java type parameter reads (JavaTypeParameterImpl). */
    public Object storageManager;
    public Object sourceFactory;
    public TypeResolver typeResolver;
    public ModuleHandle module;
}
