/*
 * Wraps a Runnable so that running it and disposing it can race without losing either result,
 * using compare-and-set on three slots. run records its thread, runs the task and reports any
 * throwable to RxJavaPlugins. It then marks slot 0 FINISHED and leaves the container, and marks
 * slot 1 FINISHED unless a cancel marker is already there. dispose puts a cancel marker in slot 1
 * and cancels any future stored there. It then swaps slot 0 to DISPOSED and removes the task from
 * the container, so whichever side wins slot 0 does the removal.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

// Slot 0 holds the owning container, slot 1 the scheduled future, slot 2 the running thread
public final class CancellableTask2 extends AtomicReferenceArray implements Runnable, Callable, Disposable {
   private static final long serialVersionUID = -6120223772001106981L;
   /**
    * The four markers are compared by identity only, so each must be the shared instance and never
    * a copy.
    */
   public static final Object DISPOSED = new Object();
   public static final Object CANCELLED = new Object();
   public static final Object CANCELLED_INTERRUPT = new Object();
   public static final Object FINISHED = new Object();
   public final Runnable task;

   public CancellableTask2(Runnable task, DisposableContainer container) {
      super(3);
      this.task = task;
      this.lazySet(0, container);
   }

   /** True once slot 0 holds a final marker: disposed, or the task finished. */
   @Override
   public final boolean isDisposed() {
      Object owner = this.get(0);
      return owner == DISPOSED || owner == FINISHED;
   }

   @Override
   public final void dispose() {
      // Retries until the marker is stored or slot 1 is already final. If no future has been
      // stored yet, the marker is written and nothing is cancelled.
      while(true) {
         Object future = this.get(1);
         if(future == FINISHED || future == CANCELLED || future == CANCELLED_INTERRUPT) {
            break;
         }

         // Interrupt only when cancelled from a thread other than the one running the task
         boolean interrupt = this.get(2) != Thread.currentThread();
         Object cancelledMarker = interrupt ? CANCELLED_INTERRUPT : CANCELLED;

         if(!this.compareAndSet(1, future, cancelledMarker)) {
            continue;
         }

         if(future != null) {
            ((Future)future).cancel(interrupt);
         }
         break;
      }

      Object container;
      // Removal from the container happens at most once. This compare-and-set competes with the
      // one in run, and a null, FINISHED or DISPOSED owner ends the loop.
      do {
         container = this.get(0);
         if(container == FINISHED || container == DISPOSED || container == null) {
            return;
         }
      } while(!this.compareAndSet(0, container, DISPOSED));

      ((DisposableContainer)container).remove(this);
   }

   @Override
   public final Object call() {
      this.run();
      return null;
   }

   @Override
   public final void run() {
      Object cancelledInterrupt = CANCELLED_INTERRUPT;
      Object cancelled = CANCELLED;
      Object disposed = DISPOSED;
      Object finished = FINISHED;
      // Recording the running thread lets a dispose called from inside the task cancel without
      // interrupting itself.
      this.lazySet(2, Thread.currentThread());

      try {
         try {
            this.task.run();
         } catch (Throwable error) {
            RxJavaPlugins.onError(error);
         }
      } finally {
         this.lazySet(2, null);
         Object container = this.get(0);
         // compareAndSet runs before the null check, so a task with no container is still marked
         // FINISHED. Removal happens only when a real container was swapped out.
         if(container != disposed && this.compareAndSet(0, container, finished) && container != null) {
            ((DisposableContainer)container).remove(this);
         }

         Object future;
         // The future slot is marked FINISHED so that a later dispose stops at once, but an
         // existing cancel marker is kept.
         do {
            future = this.get(1);
            if(future == cancelled || future == cancelledInterrupt) {
               break;
            }
         } while(!this.compareAndSet(1, future, finished));
      }

   }
}
