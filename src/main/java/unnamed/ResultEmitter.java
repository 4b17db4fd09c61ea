package unnamed;

import io.reactivex.SingleEmitter;

/**
 * The emitter a StateVisitor fills: RxJava's SingleEmitter, under the other names its callers use
 * for cancellation and delivery.
 */
public interface ResultEmitter<T> extends SingleEmitter<T> {

    default boolean isCancelled() {
        return isDisposed();
    }

    default void deliver(T value) {
        onSuccess(value);
    }

    default void onResult(T value) {
        onSuccess(value);
    }
}
