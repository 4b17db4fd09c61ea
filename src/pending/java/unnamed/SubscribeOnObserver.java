/*
 * Runnable that, when run, subscribes itself to the source and forwards completion and errors to
 * the downstream callback. The object itself, as an AtomicReference, holds the upstream
 * disposable, which onSubscribe may set only once through DisposableOps.setOnce. dispose clears
 * that reference and the separate sequentialDisposable slot. run lets a NullPointerException
 * through unchanged; any other throwable is checked by throwIfFatal, reported to RxUtils.onError,
 * and thrown wrapped as the cause of a new NullPointerException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObserver extends AtomicReference implements ResultCallback7, Disposable2, Runnable {
   private static final long serialVersionUID = 7000911171163930287L;
   public final ResultCallback7 downstream;
   public final SubscribeSource source;
   public final DisposableSlot sequentialDisposable;

   public SubscribeOnObserver(ResultCallback7 downstream, SubscribeSource source) {
      this.downstream = downstream;
      this.source = source;
      this.sequentialDisposable = new DisposableSlot();
   }

   @Override
   public final void dispose() {
      // Disposes the upstream held in this reference before the second slot.
      DisposableOps.dispose(this);
      DisposableSlot sequentialDisposable = this.sequentialDisposable;
      sequentialDisposable.getClass();
      DisposableOps.dispose(sequentialDisposable);
   }

   @Override
   public final void onSubscribe(Disposable2 disposable) {
      DisposableOps.setOnce(this, disposable);
   }

   @Override
   public final void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public final void onError(Throwable error) {
      this.downstream.onError(error);
   }

   @Override
   public final void run() {
      try {
         SubscribeSource source = this.source;
         // A null source throws NullPointerException here, which the outer catch rethrows
         // unchanged.
         source.getClass();
         try {
            source.subscribe(this);
         } catch (NullPointerException e) {
            throw (NullPointerException)e;
         } catch (Throwable e) {
            ViewUtils.throwIfFatal(e);
            RxUtils.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            wrapped.initCause(e);
            throw wrapped;
         }
      } catch (Throwable undeclared) {
         // Rethrows whatever reached here unchanged, without declaring it.
         throw rethrow(undeclared);
      }
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is and no
      // ClassCastException occurs.
      throw (T)thrown;
   }
}
