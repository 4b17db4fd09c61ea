// Stand-in for kotlinx-coroutines/RxJava glue that MultiTypeHandler's await case names; nothing in the app creates that case.
package unnamed;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A cancellation handler of a continuation: kind 25 disposes the subscription it holds. */
public final class TypedHandler implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;

    public TypedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (this.kind == 25) {
            ((Disposable) this.target).dispose();
        }
        return Unit.INSTANCE;
    }
}
