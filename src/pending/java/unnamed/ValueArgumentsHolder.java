/*
 * An annotation descriptor whose value-argument map is computed once, lazily, through the
 * resolution context's storage. getAllValueArguments reads that lazy value using PROPERTIES[0], a
 * reference to the property that getter backs.
 */
package unnamed;

import java.util.Map;

public final class ValueArgumentsHolder extends AnnotationDescriptorBase {
    public static final OwnerDescriptor[] PROPERTIES = {new PropertyReferenceImpl(ValueArgumentsHolder.class, "allValueArguments", "getAllValueArguments()Ljava/util/Map;", 0)};
    public final LazyValue valueArguments;

    public ValueArgumentsHolder(AnnotationSource annotationSource, CacheIndexStore cacheIndexStore) {
        super(cacheIndexStore, annotationSource, DescriptorKeys.VALUE_ARGUMENTS);
        // These null checks run only after the super constructor has already used both arguments.
        annotationSource.getClass();
        cacheIndexStore.getClass();
        sd4 storage = ((ResolutionContext) cacheIndexStore.source).storage;
        ActionCallback2 actionCallback2 = new ActionCallback2(25, this);
        storage.getClass();
        // Nothing is computed until the lazy value is first read.
        this.valueArguments = new LazyValue(storage, actionCallback2);
    }

    @Override // unnamed.AnnotationDescriptorBase
    public final Map getAllValueArguments() {
        return (Map) GeometryUtils.getValue(this.valueArguments, PROPERTIES[0]);
    }
}
