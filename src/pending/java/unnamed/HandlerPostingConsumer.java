package unnamed;

import android.os.Handler;

/**
 * Forwards Boolean values to downstream. Any other type throws ClassCastException when cast.
 */
public final class HandlerPostingConsumer implements ValueConsumer {
    public final ValueConsumer downstream;
    public final Handler handler;
    public final ListenerStore store;

    public HandlerPostingConsumer(ValueConsumer downstream, ListenerStore store, Handler handler) {
        this.store = store;
        this.downstream = downstream;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        Handler handler = this.handler;
        // With a handler, delivery happens later on the handler's thread. Without one, delivery is
        // synchronous on the caller's thread.
        if (handler != null) {
            handler.post(new SwitchTask(7, this, bool, false));
        } else {
            this.downstream.accept(bool);
        }
    }
}
