/*
 * Exposes a fixed array through a poll-style queue for a downstream observer. An index cursor
 * advances from 0 to the array length. A fusion request is recorded in a flag, and cancel sets a
 * volatile flag for other threads to read.
 */
package unnamed;

public final class ArrayFusionSubscription extends UnofferableQueue {
   public final Object[] array;
   public final Observer downstream;
   public int index;
   public boolean fusionRequested;
   public volatile boolean cancelled;

   public ArrayFusionSubscription(Observer downstream, Object[] array) {
      this.downstream = downstream;
      this.array = array;
   }

   @Override
   public final int getPriority() {
      // Records that fusion was requested and always returns mode 1.
      this.fusionRequested = true;
      return 1;
   }

   @Override
   public final void cancel() {
      this.cancelled = true;
   }

   @Override
   public final void clear() {
      // Moves the cursor to the end, so isEmpty becomes true and poll returns null.
      this.index = this.array.length;
   }

   @Override
   public final boolean isEmpty() {
      return this.index == this.array.length;
   }

   @Override
   public final Object poll() {
      int i = this.index;
      Object[] objArr = this.array;
      if (i != objArr.length) {
         this.index = i + 1;
         Object element = objArr[i];
         // poll returns null to mean the array is used up, so a null element is rejected with an
         // exception instead.
         ObjectChecks.requireNonNull(element, "The array element is null");
         return element;
      }
      return null;
   }
}
