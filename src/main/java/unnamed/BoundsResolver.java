// Stand-in for kotlin-reflect internals (LazyJavaAnnotations) that JavaTypeParameterImpl names; nothing in the app creates one.
package unnamed;

/** The annotations of a Java declaration, read in the resolver context on first use. */
public class BoundsResolver {
    public final CacheIndexStore context;
    public final Object annotationOwner;
    public final boolean areDeclarationAnnotations;

    public BoundsResolver(CacheIndexStore context, Object annotationOwner, boolean areDeclarationAnnotations) {
        this.context = context;
        this.annotationOwner = annotationOwner;
        this.areDeclarationAnnotations = areDeclarationAnnotations;
    }
}
