/*
 * Implements the Collector compare-and-set hooks with AtomicReferenceFieldUpdater instances on
 * fields of WaiterNode and TargetObject. The cas methods swap a listener list, a result value or a
 * waiter list. The getAndSet methods install a sentinel and return what was there. The lazySet
 * methods fill in a waiter's thread and next link.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceUpdaters extends Collector {
   public static final AtomicReferenceFieldUpdater listenersUpdater;
   public static final AtomicReferenceFieldUpdater nextUpdater;
   public static final AtomicReferenceFieldUpdater threadUpdater;
   public static final AtomicReferenceFieldUpdater valueUpdater;
   public static final AtomicReferenceFieldUpdater waitersUpdater;

   static {
      // newUpdater looks each field up by name and type when the class initialises, and throws if
      // a field is missing, of another type or not volatile.
      threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");
      waitersUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
      nextUpdater = AtomicReferenceFieldUpdater.newUpdater(TargetObject.class, WaiterNode.class, "c");
      listenersUpdater = AtomicReferenceFieldUpdater.newUpdater(TargetObject.class, ListenerNode.class, "b");
      valueUpdater = AtomicReferenceFieldUpdater.newUpdater(TargetObject.class, Object.class, "a");
   }

   @Override
   public final boolean casListeners(zzhbr zzhbr, ListenerNode expected, ListenerNode update) {
      // Retries only while the field still holds expected, so false means another thread changed
      // it first.
      do {
         if (listenersUpdater.compareAndSet(zzhbr, expected, update)) {
            return true;
         }
      } while (listenersUpdater.get(zzhbr) == expected);

      return false;
   }

   @Override
   public final boolean casValue(TargetObject targetObject, Object expected, Object update) {
      do {
         if (valueUpdater.compareAndSet(targetObject, expected, update)) {
            return true;
         }
      } while (valueUpdater.get(targetObject) == expected);

      return false;
   }

   @Override
   public final boolean casWaiters(TargetObject targetObject, WaiterNode expected, WaiterNode update) {
      do {
         if (nextUpdater.compareAndSet(targetObject, expected, update)) {
            return true;
         }
      } while (nextUpdater.get(targetObject) == expected);

      return false;
   }

   @Override
   public final ListenerNode getAndSetListeners(zzhbr zzhbr) {
      // After this swap the field holds ListenerNode.SENTINEL, and the previous list goes to the
      // caller.
      return (ListenerNode)listenersUpdater.getAndSet(zzhbr, ListenerNode.SENTINEL);
   }

   @Override
   public final WaiterNode getAndSetWaiters(zzhbr zzhbr) {
      return (WaiterNode)nextUpdater.getAndSet(zzhbr, WaiterNode.SENTINEL);
   }

   @Override
   public final void lazySetNext(WaiterNode waiter, WaiterNode next) {
      // lazySet is an ordered store that other threads may see later than they would see a
      // volatile write.
      waitersUpdater.lazySet(waiter, next);
   }

   @Override
   public final void lazySetThread(WaiterNode waiter, Thread thread) {
      threadUpdater.lazySet(waiter, thread);
   }
}
