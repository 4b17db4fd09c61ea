/*
 * A type built from a lower and an upper type, where the lower one is the delegate.
 * replaceAttributes and replaceDelegate change only the lower type. Nullability changes are
 * applied to both. refine ignores its refiner and returns a new pair of the same types; refineType
 * and withConfig both lead there.
 */
package unnamed;

import java.util.Objects;

public final class PairedDelegatingType extends DelegatingType {
    public final AbstractAnnotatedType lowerType;
    public final AbstractAnnotatedType upperType;

    public PairedDelegatingType(AbstractAnnotatedType lowerType, AbstractAnnotatedType upperType) {
        this.lowerType = lowerType;
        this.upperType = upperType;
    }

    @Override
    public final BuilderBase withConfig(CastTransformer refiner) {
        return refine(refiner);
    }

    @Override
    public final AbstractAnnotatedType makeNullable(boolean z) {
        return withNullability(z);
    }

    @Override
    public final AbstractAnnotatedType replaceAttributes(Variance2 variance2) {
        return new PairedDelegatingType(this.lowerType.replaceAttributes(variance2), this.upperType);
    }

    @Override
    public final AbstractAnnotatedType getDelegate() {
        return this.lowerType;
    }

    @Override
    public final AbstractAnnotatedType refineType(CastTransformer refiner) {
        return refine(refiner);
    }

    @Override
    public final DelegatingType replaceDelegate(AbstractAnnotatedType delegate) {
        return new PairedDelegatingType(delegate, this.upperType);
    }

    @Override
    public final PairedDelegatingType withNullability(boolean z) {
        return new PairedDelegatingType(this.lowerType.makeNullable(z), this.upperType.makeNullable(z));
    }

    @Override
    public final PairedDelegatingType refine(CastTransformer refiner) {
        // requireNonNull throws NullPointerException when either type is null; otherwise the copy
        // holds the same two objects.
        return new PairedDelegatingType(Objects.requireNonNull(this.lowerType), Objects.requireNonNull(this.upperType));
    }
}
