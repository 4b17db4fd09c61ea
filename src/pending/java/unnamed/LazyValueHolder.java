/*
 * Property whose value is computed on first use. Both constructors set up two PUBLICATION lazies
 * built by LazyFactory with selectors 0 and 1, so concurrent first reads may each run the factory
 * but all see one stored result. resolve and asAction return valueLazy's LazyAdapter, and get
 * calls it. bindTo returns a new holder over the same container and source with the given binding,
 * leaving this one unchanged.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public class LazyValueHolder extends PropertyBase implements ValueProperty {
    public final Lazy valueLazy;
    public final Lazy bindingLazy;

    public LazyValueHolder(ComparatorHolder context, SegmentSource preferences, ReceiverBinding contentResolver) {
        super(context, preferences, contentResolver);

        valueLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(this, 0));
        bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(this, 1));
    }

    public LazyValueHolder(ComparatorHolder context, String queryKeys, String value, Object binding) {
        super(context, queryKeys, value, binding);

        valueLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(this, 0));
        bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyFactory(this, 1));
    }

    public LazyValueHolder copyWith(ReceiverBinding interceptor) {
        return new LazyValueHolder(container, getSource(), interceptor);
    }

    @Override
    public final BaseLazy resolve() {
        return (LazyAdapter) valueLazy.getValue();
    }

    @Override
    public final ValueProvider2 asAction() {
        return (LazyAdapter) valueLazy.getValue();
    }

    @Override
    public final Object get() {
        return ((LazyAdapter) valueLazy.getValue()).call();
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public BoundCallable bindTo(ReceiverBinding binding) {
        return copyWith(binding);
    }
}
