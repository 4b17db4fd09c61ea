/*
 * Single-producer single-consumer bounded queue that stores elements in the atomic array it
 * extends. The capacity is a power of two, and slots are found by masking two ever-growing long
 * counters. Empty slots hold null, so null elements are rejected, and a null slot is how each side
 * tells free from filled. producerLimit is a plain field touched only by offer, so offer must stay
 * on one thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue extends AtomicReferenceArray implements ElementQueue {
   /**
    * Upper bound on the look-ahead step, read from the named system property; it defaults to 4096.
    */
   public static final Integer MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
   public final int lookAheadStep;
   public final int mask;
   public final AtomicLong consumerIndex;
   public final AtomicLong producerIndex;
   public long producerLimit;
   private static final long serialVersionUID = -1296597691183856449L;

   @Override
   public final void clear() {
      // Keeps polling while elements come out or while the two indices still differ.
      while (this.poll() != null || !this.isEmpty()) {
      }

   }

   @Override
   public final boolean isEmpty() {
      return this.producerIndex.get() == this.consumerIndex.get();
   }

   @Override
   public final boolean offer(Object e) {
      if (e == null) {
         Preconditions3.reportNull("Null is not a valid element");
         return false;
      } else {
         AtomicReferenceArray buffer = (AtomicReferenceArray)this;
         long localProducerIndex = this.producerIndex.get();
         // The slot is the counter masked to the array length; the counter itself is never
         // wrapped.
         int arrayOffset = (int)localProducerIndex & this.mask;
         if (localProducerIndex >= this.producerLimit) {
            // Rather than checking the slot on every offer, the producer checks one lookAheadStep
            // slots ahead. If that slot is null, every slot before it is free too, and
            // producerLimit moves there. Example: capacity 16 gives step 4, so at index 0 slot 4
            // is checked, and if it is empty, offers at indices 0 to 3 skip the check.
            int lookAheadElementOffset = (int)(localProducerIndex + (long)this.lookAheadStep) & this.mask;
            if (buffer.get(lookAheadElementOffset) == null) {
               this.producerLimit = localProducerIndex + (long)this.lookAheadStep;
            } else if (buffer.get(arrayOffset) != null) {
               return false;
            }
         }

         // The element is stored before the index advances, so a consumer that sees the new index
         // also finds the slot filled.
         buffer.lazySet(arrayOffset, e);
         this.producerIndex.lazySet(localProducerIndex + 1L);
         return true;
      }
   }

   @Override
   public final Object poll() {
      AtomicReferenceArray buffer = (AtomicReferenceArray)this;
      AtomicLong localConsumerIndex = this.consumerIndex;
      long index = localConsumerIndex.get();
      int arrayOffset = (int)index & this.mask;
      Object current = buffer.get(arrayOffset);
      Object e;
      // A null slot means the queue is empty, or the producer's store is not yet visible.
      if (current == null) {
         e = null;
      } else {
         e = current;
         localConsumerIndex.lazySet(index + 1L);
         // The producer looks only at slots, so clearing the slot is what frees it for reuse.
         buffer.lazySet(arrayOffset, (Object)null);
      }

      return e;
   }

   public SpscArrayQueue(int capacity) {
      // capacity rounded up to the next power of two
      super(1 << 32 - Integer.numberOfLeadingZeros(capacity - 1));
      this.producerIndex = new AtomicLong();
      this.consumerIndex = new AtomicLong();
      // Example: capacity 10 gives length 16, mask 15 and lookAheadStep min(2, 4096) = 2.
      this.mask = this.length() - 1;
      this.lookAheadStep = Math.min(capacity / 4, MAX_LOOKAHEAD_STEP);
   }
}
