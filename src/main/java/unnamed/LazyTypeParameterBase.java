// Stand-in for kotlin-reflect internals (AbstractLazyTypeParameterDescriptor) that JavaTypeParameterImpl extends and ChipSelectionSubscriber's nullability case tests for; nothing in the app creates one.
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;

/** A type parameter whose upper bounds are computed on first use. */
public abstract class LazyTypeParameterBase implements TypeParameterMarker, QualifierOwner {
    public final Object storageManager;
    public final Object containingDeclaration;
    public final Object boundsResolver;
    public final Object name;
    public final Object variance;
    public final boolean reified;
    public final int index;
    public final Object source;

    public LazyTypeParameterBase(Object storageManager, Object containingDeclaration, Object boundsResolver, Object name,
                                 Object variance, boolean reified, int index, Object source) {
        this.storageManager = storageManager;
        this.containingDeclaration = containingDeclaration;
        this.boundsResolver = boundsResolver;
        this.name = name;
        this.variance = variance;
        this.reified = reified;
        this.index = index;
        this.source = source;
    }

    /** The declared bounds, resolved (the subclass's step). */
    public abstract List resolveBounds(List bounds);

    /** The declared bounds as read from the declaration (the subclass's step). */
    public abstract List computeUpperBounds();
}
