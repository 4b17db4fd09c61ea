/*
 * Future that forwards every call, including a, to the wrapped ListenableFuture while extending
 * zzhcq.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhcq;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class DelegatingFuture extends zzhcq {
   public final ListenableFuture delegate;

   /**
    * getClass rejects a null delegate with a NullPointerException at construction.
    */
   public DelegatingFuture(ListenableFuture listenableFuture) {
      listenableFuture.getClass();
      this.delegate = listenableFuture;
   }

   @Override
   public final void a(Runnable runnable, Executor executor) {
      this.delegate.a(runnable, executor);
   }

   @Override
   public final boolean cancel(boolean mayInterrupt) {
      return this.delegate.cancel(mayInterrupt);
   }

   @Override
   public final Object get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public final Object get(long timeout, TimeUnit timeUnit) {
      // Any throwable from the timed get, including TimeoutException, InterruptedException or
      // ExecutionException, is rethrown unchanged even though this override declares no checked
      // exceptions.
      try {
         return this.delegate.get(timeout, timeUnit);
      } catch (Throwable th) {
         throw rethrowUnchecked(th);
      }
   }

   @Override
   public final boolean isCancelled() {
      return this.delegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }

   // Rethrows checked exceptions from the delegate without declaring them.
   private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
      // The cast to E is unchecked and erased, so the original throwable propagates as it is; the
      // RuntimeException return type only lets callers write throw.
      throw (E) thrown;
   }
}
