/*
 * Lends out Slot objects from a growable array, tracks how many are in use and mirrors that count
 * into a CounterFlow once one exists. acquire scans in a circle from cursor under the pool's lock,
 * creating empty slots on demand, until a slot's tryAllocate accepts the pool. release calls free
 * on the slot, then resumes each continuation it returns. Subclasses supply the initial array and
 * new slots.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool {
    /**
     * Number of slots currently lent out; it changes only under the pool lock.
     */
    public int count;
    public int cursor;
    public CounterFlow limiter;
    public Slot[] slots;

    public abstract Slot createSlot();

    public abstract Slot[] createSlots();

    public final Slot acquire() {
        Slot slot;
        CounterFlow counter;
        synchronized (this) {
            Slot[] currentSlots = slots;
            if (currentSlots == null) {
                currentSlots = createSlots();
                slots = currentSlots;
            } else if (count >= currentSlots.length) {
                // every slot is taken: double the array
                currentSlots = Arrays.copyOf(currentSlots, currentSlots.length * 2);
                slots = currentSlots;
            }
            int n = cursor;
            do {
                slot = currentSlots[n];
                if (slot == null) {
                    slot = createSlot();
                    currentSlots[n] = slot;
                }
                ++n;
                if (n >= currentSlots.length) {
                    n = 0;
                }
            } while (!slot.tryAllocate(this));
            cursor = n;
            ++count;
            counter = limiter;
        }
        if (counter != null) counter.add(1);
        return slot;
    }

    public final void release(Slot slot) {
        CounterFlow counter;
        Continuation2[] continuationArray;
        synchronized (this) {
            int n = count-1;
            count = n;
            counter = limiter;
            if (n == 0) {
                // With nothing in use, the next scan starts from the front again.
                cursor = 0;
            }
            continuationArray = slot.free(this);
        }
        // Continuations are resumed after the lock is released, so code they run can call acquire
        // or release; null entries are skipped.
        int n2 = continuationArray.length;
        int n3 = 0;
        do {
            if (n3 >= n2) break;
            Continuation2 continuation = continuationArray[n3];
            if (continuation != null) {
                continuation.resumeWith(UnitObject.instance);
            }
            ++n3;
        } while (true);
        if (counter != null) {
            counter.add(-1);
        }
    }

    
    public final CounterFlow getLimiter() {
        synchronized (this) {
            CounterFlow current;
            CounterFlow result = current = this.limiter;
            if (current == null) {
                // Created on first request and seeded with the current count, so it starts in step
                // with acquire and release.
                result = new CounterFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                result.setCount(this.count);
                this.limiter = result;
            }
            return result;
        }
    }
}
