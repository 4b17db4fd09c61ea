/*
 * Wraps a type as definitely not-null while forwarding to its delegate. Attribute and delegate
 * replacements rebuild the wrapper around the result, and makeNullable(true) drops the wrapper and
 * returns the delegate made nullable. refineType derives a not-null form of a refined type and
 * wraps it only when NullabilityChecks says the wrapper is needed.
 */
package unnamed;

public final class DefinitelyNotNullType extends DelegatingType implements CustomTypeVariable {

    public final AbstractAnnotatedType delegate;

    public DefinitelyNotNullType(AbstractAnnotatedType original) {
        super();
        delegate = original;
    }

    @Override
    public final AbstractAnnotatedType getDelegate() {
        return delegate;
    }

    @Override
    public final AbstractAnnotatedType replaceAttributes(Variance2 newAttributes) {
        AbstractAnnotatedType a = delegate.replaceAttributes(newAttributes);
        return new DefinitelyNotNullType(a);
    }

    @Override
    public final DelegatingType replaceDelegate(AbstractAnnotatedType delegate) {
        return new DefinitelyNotNullType(delegate);
    }

    @Override
    public final AbstractAnnotatedType makeNullable(boolean nullable) {
        // Asking for non-null returns this unchanged, because the wrapper already guarantees it.
        if (nullable) {
            AbstractAnnotatedType d = delegate;
            return d.makeNullable(true);
        } else {
            return this;
        }
    }

    @Override
    public final boolean isTrivialNullability() {
        return true;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final BuilderBase replaceAttributesDelegate(Variance2 newAttributes) {
        return new DefinitelyNotNullType(delegate.replaceAttributes(newAttributes));
    }

    @Override
    public final BuilderBase refineType(KotlinType type) {
        BuilderBase close = type.N();

        // A type that neither needs the wrapper nor may be nullable is returned as is.
        if (!NullabilityChecks.needsNotNullWrapper(close)) {
            if (!NullabilityChecks.mayBeNullable(close)) {
                return close;
            }
        }
        if (close instanceof AbstractAnnotatedType) {
            AbstractAnnotatedType closeA = (AbstractAnnotatedType) close;
            // Nullability is stripped first, and the wrapper decision is made from the original
            // type, not the stripped one.
            AbstractAnnotatedType closeAA = closeA.makeNullable(false);
            if (NullabilityChecks.needsNotNullWrapper(closeA)) {
                return new DefinitelyNotNullType(closeAA);
            }
            return closeAA;
        }

        // For a flexible type, each bound is made non-null and wrapped on its own. The pair is
        // then rebuilt and the original's enhancement is reapplied.
        if (close instanceof AnnotatedExpressionTransformer) {
            AnnotatedExpressionTransformer maker = (AnnotatedExpressionTransformer) close;
            AbstractAnnotatedType lowerBound = maker.lowerBound;
            AbstractAnnotatedType lowerNotNull = lowerBound.makeNullable(false);
            if (NullabilityChecks.needsNotNullWrapper(lowerBound)) {
                lowerNotNull = new DefinitelyNotNullType(lowerNotNull);
            }

            AbstractAnnotatedType upperBound = maker.upperBound;
            AbstractAnnotatedType upperNotNull = upperBound.makeNullable(false);
            if (NullabilityChecks.needsNotNullWrapper(upperBound)) {
                upperNotNull = new DefinitelyNotNullType(upperNotNull);
            }
            return TypeEnhancement.wrap(FlexibleTypes.create(lowerNotNull, upperNotNull), TypeEnhancement.of(close));
        }

        // Only the two type kinds above are handled; anything else goes to Errors.unreachable.
        Errors.unreachable();
        return null;
    }
}
