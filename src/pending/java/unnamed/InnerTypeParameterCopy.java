/*
 * Every other query on the copy returns whatever the delegate returns. getOriginal hands back the
 * delegate's original rather than this copy, so a caller that unwraps through it leaves the
 * wrapper and loses both the offset and the replaced container. Equality is identity, since equals
 * and hashCode are not overridden.
 */
package unnamed;

import java.util.List;

/**
 * Wraps a type parameter, forwarding everything to it except the container and the index.
 * The container is replaced and the index is shifted by indexOffset.
 */
public final class InnerTypeParameterCopy implements TypeParameterBase {
    public final TypeParameterBase delegate;
    public final ContainingDeclaration containerDeclaration;
    /**
     * Added to the delegate's index: delegate index 1 and offset 2 give getIndex 3, and a negative
     * offset shifts the index down.
     */
    public final int indexOffset;

    public InnerTypeParameterCopy(TypeParameterBase typeParameterBase, ContainingDeclaration declarationDescriptor, int indexOffset) {
        this.delegate = typeParameterBase;
        this.containerDeclaration = declarationDescriptor;
        this.indexOffset = indexOffset;
    }

    @Override
    public final boolean isReified() {
        // Forwarded, so a copy is reified only when the wrapped parameter is.
        return this.delegate.isReified();
    }

    @Override
    public final ClassifierType getOriginalBounds() {
        ClassifierType simpleType = this.delegate.getOriginalBounds();
        return simpleType;
    }

    @Override
    public final Object substitute(TypeSubstitutor typeSubstitutor, Object o) {
        // The result is produced by the delegate, not by this copy, so it does not reflect the
        // replaced container or the offset.
        return this.delegate.substitute(typeSubstitutor, o);
    }

    @Override
    public final ClassifierDescriptor getClassifier() {
        ClassifierDescriptor classifierDescriptor = this.delegate.getClassifier();
        return classifierDescriptor;
    }

    @Override
    public final AbstractAnnotatedType getVariance() {
        AbstractAnnotatedType variance = this.delegate.getVariance();
        return variance;
    }

    /**
     * Forwarded, unlike getContainer, so for a copy the two can point at different declarations.
     */
    @Override
    public final CompanionObject getContainingClass() {
        CompanionObject containingClass = this.delegate.getContainingClass();
        return containingClass;
    }

    @Override
    public final ItemCollection2 getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override
    public final int getIndex() {
        return this.delegate.getIndex() + this.indexOffset;
    }

    @Override
    public final ClassIdValue getName() {
        ClassIdValue name = this.delegate.getName();
        return name;
    }

    @Override
    public final List getUpperBounds() {
        List list = this.delegate.getUpperBounds();
        return list;
    }

    @Override
    public final TypeAliasDescriptor getTypeConstructor() {
        TypeAliasDescriptor variableTypeConstructor = this.delegate.getTypeConstructor();
        return variableTypeConstructor;
    }

    @Override
    public final ContainerDeclaration getContainer() {
        return this.containerDeclaration;
    }

    @Override
    public final TypeParameterBase getOriginal() {
        return this.delegate.getOriginal();
    }

    @Override
    public final boolean isCaptured() {
        return this.delegate.isCaptured();
    }

    @Override
    public final String toString() {
        // Appends a marker so a copy can be told apart from its delegate in logs and debugger
        // output.
        return this.delegate + "[inner-copy]";
    }
}
