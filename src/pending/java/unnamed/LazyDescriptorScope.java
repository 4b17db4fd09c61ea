/*
 * Descriptor whose member scope is computed by ActionCallback2 on first request and then cached.
 * PUBLICATION mode lets several threads compute the scope at once but keeps only the first
 * published value. Both annotation-changing methods return a new instance with the same context
 * and container, and that instance computes its scope afresh.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyDescriptorScope extends LazyDescriptorBase implements ScopeProvider {

    public final Lazy lazyDelegate;

    public LazyDescriptorScope(ComparatorHolder c, SegmentSource containingDeclaration, TypeArgs annotations) {
        super(c, containingDeclaration, annotations);
        ActionCallback2 computation = new ActionCallback2(13, this);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        this.lazyDelegate = LazyKt.lazy(mode, computation);
    }

    @Override
    public final LazyDescriptorBase copyWithAnnotations(TypeArgs newAnnotations) {
        return new LazyDescriptorScope(context, getContainingDeclaration(), newAnnotations);
    }

    @Override
    public final ImageStage getMemberScope() {
        return (LazyMemberScope) lazyDelegate.getValue();
    }

    @Override
    public final MethodSignature replaceAnnotations(TypeArgs annotations) {
        return new LazyDescriptorScope(context, getContainingDeclaration(), annotations);
    }
}
