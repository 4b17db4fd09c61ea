// Stand-in for WorkManager internals that SwitchTask case 22 names; nothing in the app creates that case.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;

/** A settable future (Guava SettableFuture does the work). */
public class ResultFuture {
    public final SettableFuture<Object> future = SettableFuture.create();

    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setFuture(ResultFuture other) {
        return future.setFuture(other.future);
    }

    public boolean setFuture(ListenableFuture<Object> other) {
        return future.setFuture(other);
    }

    public boolean setException(Throwable th) {
        return future.setException(th);
    }
}
