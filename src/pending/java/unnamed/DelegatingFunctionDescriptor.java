/*
 * Descriptor for an error property. The constructor builds a single delegate with fixed settings
 * and the name "<Error property>", and most interface methods answer by reading that delegate's
 * fields or calling its methods. A few methods instead return fixed results: isInline and
 * isDelegated return false, getCompileTimeInitializer returns null, and getValueParameters returns
 * the empty list. Copies and substitutions come straight from the delegate, and the returned
 * objects are not wrapped again in this class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class DelegatingFunctionDescriptor implements SegmentSource {

    @Override
    public final boolean isEmpty() {
        // Reads the delegate's field directly. Several accessors below do the same, while the
        // others call the delegate's getters.
        return delegate.empty;
    }

    @Override
    public final ReceiverParameter getDispatchReceiverParameter() {
        return delegate.getDispatchReceiverParameter();
    }

    @Override
    public final Object accept(ReaderState readerstate, Object data) {
        // Passes the delegate, not this wrapper, to the visitor, so visitPropertyDescriptor
        // receives the li5 instance.
        return readerstate.visitPropertyDescriptor(delegate, data);
    }

    @Override
    public final List getValueParameters() {
        // The delegate's result is discarded, and the shared immutable empty list is returned
        // every time.
        delegate.getValueParameters();
        List list = Collections.EMPTY_LIST;
        return list;
    }

    @Override
    public final NameType getOriginalName() {
        return delegate.originalName;
    }

    @Override
    public final boolean isLateInit() {
        return delegate.lateInit;
    }

    @Override
    public final NameType getSpecialName() {
        return delegate.specialName;
    }

    @Override
    public final TimeValue getStartTime() {
        return delegate.startTime;
    }

    @Override
    public final SourceBase createEffect(DeclarationOwner owner, ClassModifier layer, ImageDescriptor descripter) {
        // Forwards all three arguments unchanged to the delegate's buildCopy.
        return delegate.buildCopy(owner, layer, descripter);
    }

    @Override
    public final TimeValue getEndTime() {
        return delegate.endTime;
    }

    @Override
    public final SegmentSource copy() {
        // The result is the delegate's own copy and is not wrapped in a new
        // DelegatingFunctionDescriptor.
        SegmentSource segmentsource = delegate.copy();
        return segmentsource;
    }

    @Override
    public final GetterDescriptor getTransform() {
        return delegate.transform;
    }

    @Override
    public final List getDescriptors() {
        List list = delegate.getDescriptors();
        return list;
    }

    @Override
    public final SetterDescriptor getStyle() {
        return delegate.style;
    }

    @Override
    public final boolean isSuspend() {
        return delegate.suspend;
    }

    @Override
    public final CompanionObject getCompanionObject() {
        CompanionObject companionobject = delegate.getCompanionObject();
        return companionobject;
    }

    @Override
    public final SegmentSource withParams(kotlin.reflect.jvm.internal.impl.types.a_2 typesubstitutor) {
        // Like copy, this returns the delegate's result directly.
        return delegate.withParams(typesubstitutor);
    }

    @Override
    public final void setOverriddenDescriptors(Collection collection) {
        // Stores the caller's collection reference in the delegate's field, so later changes to
        // that collection show through.
        delegate.overriddenDescriptors = collection;
    }

    @Override
    public final ItemCollection2 getAnnotations() {
        ItemCollection2 itemcollection2 = delegate.getAnnotations();
        return itemcollection2;
    }

    @Override
    public final ClassIdValue getName() {
        ClassIdValue nameinterface = delegate.getName();
        return nameinterface;
    }

    @Override
    public final t54 getReturnType() {
        return delegate.getReturnType();
    }

    @Override
    public final t54 getType() {
        t54 kotlintype = delegate.getType();
        return kotlintype;
    }

    @Override
    public final List getTypeParameters() {
        return delegate.getTypeParameters();
    }

    @Override
    public final ImageDescriptor getVisibility() {
        ImageDescriptor imagedescripter = delegate.getVisibility();
        return imagedescripter;
    }

    @Override
    public final boolean isExternal() {
        return delegate.isExternal();
    }

    @Override
    public final ContainerDeclaration getContainingDeclaration() {
        ContainerDeclaration containerdeclaration = delegate.getContainingDeclaration();
        return containerdeclaration;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        Collection collection = delegate.getOverriddenDescriptors();
        return collection;
    }

    @Override
    public final boolean isInline() {
        // Returns false whatever the delegate holds; getClass here only forces a null check on
        // delegate.
        delegate.getClass();
        return false;
    }

    @Override
    public final int getFlags() {
        int i = delegate.getFlags();
        if (i == 0) {
            // A zero flags value is rejected with a NullPointerException, so callers only ever
            // receive non-zero flags.
            throw null;
        }
        return i;
    }

    @Override
    public final ArrayList getItems() {
        return delegate.getItems();
    }

    @Override
    public final Object getCompileTimeInitializer(TypeVisitor typevisitor) {
        delegate.getClass();
        return null;
    }

    @Override
    public final ClassModifier getModality() {
        ClassModifier modality = delegate.getModality();
        return modality;
    }

    @Override
    public final boolean isActual() {
        return delegate.actual;
    }

    @Override
    public final boolean isDelegated() {
        delegate.getClass();
        return false;
    }

    @Override
    public final boolean isExpect() {
        return delegate.expect;
    }

    public DelegatingFunctionDescriptor() {
        // initialize runs on the new descriptor before it is stored in the final field, so no
        // accessor ever sees it uninitialized.
        li5 descriptor = li5.create(w52.MODALITY, ClassModifier.OPEN, IntegerComparisons.VISIBILITY, true, ClassIdValue.create("<Error property>"), 1, CompanionObject.annotations);
        descriptor.initialize(w52.PUBLIC, b32.INSTANCE, null, null, b32.INSTANCE);
        delegate = descriptor;
    }

    public final li5 delegate;
}
