/*
 * Deferred call that loads annotations through the annotation loader held in the context's
 * deserialization components and returns them as a list. The kind fixed at construction picks the
 * load: 0 loads parameter annotations, and any other value loads receiver annotations. Both loads
 * receive the same descriptor, annotation, flags, index and type.
 */
package unnamed;

public final class DeferredResultCall implements Invokable {
    public final int kind;
    public final MemberReader context;
    public final BaseHolder descriptor;
    public final ProducerBase annotation;
    public final int flags;
    public final int index;
    public final CallableKind type;

    public DeferredResultCall(final MemberReader context, final BaseHolder descriptor, final ProducerBase annotation, final int flags, final int index, final CallableKind type, final int kind) {
        this.kind = kind;
        this.context = context;
        this.descriptor = descriptor;
        this.annotation = annotation;
        this.flags = flags;
        this.index = index;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final MemberReader context = this.context;
        switch (kind) {
            case 0 : {
                // The cast of context.scope.components to DeserializationParts throws
                // ClassCastException if the scope holds another kind of components.
                return ListConversions.fromArray(((DeserializationParts) context.scope.components).annotationLoader.loadParameterAnnotations(this.descriptor, this.annotation, this.flags, this.index, this.type));
            }
            default : {
                return ListConversions.fromArray(((DeserializationParts) context.scope.components).annotationLoader.loadReceiverAnnotations(this.descriptor, this.annotation, this.flags, this.index, this.type));
            }
        }
    }
}
