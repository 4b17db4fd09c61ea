/*
 * Passes each Boolean value to a downstream consumer. When a Handler is given, the value is posted
 * to that Handler's thread; otherwise downstream is called at once on the current thread.
 */
package unnamed;

import android.os.Handler;

import io.reactivex.functions.Consumer;

public final class HandlerPostingConsumer implements Consumer {
    public final Consumer downstream;
    public final Handler handler;
    public final PBufferSurface store;

    public HandlerPostingConsumer(Consumer downstream, PBufferSurface store, Handler handler) {
        this.store = store;
        this.downstream = downstream;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Only Boolean items are expected; any other type throws ClassCastException here.
        Boolean bool = (Boolean) obj;
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new SwitchTask(7, this, bool, false));
        } else {
            this.downstream.accept(bool);
        }
    }
}
