/*
 * A future whose state lives in an inner FutureBase; this outer object only forwards get, isDone,
 * listener registration and toString. The owner is held through a weak reference, so this future
 * does not keep it alive. cancel also resets owner state, but only if cancellation succeeded and
 * the owner still exists. setException completes the delegate with a failure value.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzdk;
import com.google.android.gms.internal.play_billing.zzo;
import com.google.android.gms.internal.play_billing.zzp;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingListenableFuture implements zzdk {
    /**
     * The delegate is built with a reference back to this wrapper.
     */
    public final FutureBase delegate = new FutureBase(this);
    public final WeakReference owner;

    public DelegatingListenableFuture(zzp zzp) {
        this.owner = new WeakReference<>(zzp);
    }

    public final void setException(Throwable th) {
        com.google.android.gms.internal.play_billing.e failure = new com.google.android.gms.internal.play_billing.e(th);
        LocaleText helper = zzo.f;
        FutureBase delegate = this.delegate;
        // Only completes the delegate if no value has been set yet.
        if (helper.casValue(delegate, null, failure)) {
            zzo.c(delegate);
        }
    }

    @Override
    public final boolean cancel(boolean z) {
        zzp zzp = (zzp) this.owner.get();
        boolean cancel = this.delegate.cancel(z);
        // If the delegate was already done, cancel returns false and the owner is left untouched;
        // an owner that has been collected also skips the reset.
        if (!cancel || zzp == null) {
            return cancel;
        }
        zzp.a = null;
        zzp.b = null;
        zzp.c.h(null);
        return cancel;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        // Cancellation is read straight from the delegate's stored value, so it is true only once
        // a CancelledState has been stored there.
        return this.delegate.value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void i(Runnable runnable, Executor executor) {
        this.delegate.i(runnable, executor);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
