/*
 * Flow collector that passes each emitted value to its ValueResolver, returning the suspension
 * marker when resolution suspends and Unit otherwise.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CollectorAdapter implements FlowCollector {
    public final ValueResolver source;

    public CollectorAdapter(ComposedListener composedListener) {
        this.source = composedListener;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object resolve = this.source.resolve(continuation, obj);
        return resolve == CoroutineSingletons.COROUTINE_SUSPENDED ? resolve : Unit.INSTANCE;
    }
}
