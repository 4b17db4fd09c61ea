package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Hands what an Rx stream delivers to a ResultCallback in its consumer form (accept). The kind
 * tells the slot it fills: 0 the error, 1 the result, 2 the subscription.
 */
public final class CallbackConsumer implements Consumer<Object> {
    public final ResultCallback callback;
    public final int kind;

    public CallbackConsumer(ResultCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (this.callback != null) {
            this.callback.accept(value);
        }
    }
}
