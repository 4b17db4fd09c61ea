/*
 * Type parameter descriptor whose owner is the given declaration and whose bounds are built by
 * LazyFactory.create from a RuntimeClass parameter. Apart from owner and bounds, the properties
 * return fixed values: not reified, not inner, not external, index 0, receiver kind INSTANCE.
 */
package unnamed;

import java.util.List;

public final class EmptyTypeParameterDescriptor extends DescriptorBase {
    public final TrackModel containingDescriptor;
    public final AbstractType typeBounds;

    public EmptyTypeParameterDescriptor(final OwnerModel containingDescriptor, final RuntimeClass javaTypeParameter) {
        this.containingDescriptor = containingDescriptor;
        // Bounds are created once at construction, so getTypeBounds returns the same object on
        // each call.
        this.typeBounds = LazyFactory.create(javaTypeParameter);
    }

    @Override
    public final List getAnnotations() {
        throw null;
    }

    @Override
    public final TrackModel getContainingDeclaration() {
        return containingDescriptor;
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final boolean isReified() {
        return false;
    }

    @Override
    public final ReceiverKind getReceiverKind() {
        return ReceiverKind.INSTANCE;
    }

    @Override
    public final Drawable2 getTypeBounds() {
        return typeBounds;
    }

    @Override
    public final boolean isInner() {
        return false;
    }

    @Override
    public final boolean isExternal() {
        return false;
    }

    @Override
    public final int getIndex() {
        return 0;
    }
}
