/*
 * Adapts one of three handler shapes to ErrorCallback, chosen by kind: 0 is a ScheduledFuture, 1
 * is a Function1 that takes the throwable, and anything else is a Disposable3. The handler must
 * match its kind, or the casts throw ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class CancelHandlerAdapter implements ErrorCallback {
    public final int kind;
    public final Object handler;

    public CancelHandlerAdapter(int i, Object obj) {
        this.kind = i;
        this.handler = obj;
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.kind) {
            // Passing false cancels the future without interrupting a run already in progress.
            case 0:
                ((ScheduledFuture) this.handler).cancel(false);
                return;
            case 1:
                ((Function1) this.handler).invoke(t);
                return;
            default:
                ((Disposable3) this.handler).b();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.handler) + "]";
            case 1:
                // The label uses the function's simple class name and this adapter's identity hex,
                // not the function's own toString.
                return "CancelHandler.UserSupplied[" + ((Function1) this.handler).getClass().getSimpleName() + '@' + SerializationHelper.identityHexString(this) + ']';
            default:
                return "DisposeOnCancel[" + ((Disposable3) this.handler) + "]";
        }
    }
}
