/*
 * A type whose real value is computed on demand from source for owner. Constructor, scope,
 * nullability, variance and arguments all forward to that delegate, which the LazyValue computes
 * on first use. withReplacement returns another lazy wrapper instead of computing anything now,
 * and toString avoids forcing the computation.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LazyTypeWrapper extends KotlinType {
    public final ClassifierDescriptor owner;
    public final Function0 source;
    public final LazyValue computation;

    public LazyTypeWrapper(ClassifierDescriptor owner, Function0 source) {
        super();
        // getClass rejects a null owner with NullPointerException before any field is set.
        owner.getClass();
        this.owner = owner;
        this.source = source;
        this.computation = new LazyValue(owner, source);
    }

    // Unwraps nested lazy wrappers down to the innermost computed type.
    @Override
    public final BuilderBase getFinalDelegate() {
        KotlinType result = this.getDelegate();
        while (result instanceof LazyTypeWrapper) {
            result = ((LazyTypeWrapper) result).getDelegate();
        }
        // A null innermost delegate throws here, and the cast then requires it to be a
        // BuilderBase.
        result.getClass();
        return (BuilderBase) result;
    }

    public final KotlinType getDelegate() {
        return (KotlinType) this.computation.invoke();
    }

    @Override
    public final Variance2 getConstructor() {
        return this.getDelegate().getConstructor();
    }

    @Override
    public final TypeAliasDescriptor getMemberScope() {
        return this.getDelegate().getMemberScope();
    }

    @Override
    public final boolean isNullable() {
        return this.getDelegate().isNullable();
    }

    @Override
    public final ItemMarker getVariance() {
        return this.getDelegate().getVariance();
    }

    @Override
    public final KotlinType withReplacement(CastTransformer transformer) {
        transformer.getClass();
        // The replacement becomes the source of a new wrapper with the same owner rather than
        // being evaluated here.
        TypeReplacer replacer = new TypeReplacer(20, transformer, this, false);
        return new LazyTypeWrapper(this.owner, replacer);
    }

    @Override
    public final String toString() {
        LazyValueBase value = this.computation;
        // Only computed states print the delegate. NOT_COMPUTED and COMPUTING print a placeholder
        // without calling getDelegate.
        return value.state != ComputationState.NOT_COMPUTED && value.state != ComputationState.COMPUTING ? this.getDelegate().toString() : "<Not computed yet>";
    }

    @Override
    public final List getArguments() {
        return this.getDelegate().getArguments();
    }
}
