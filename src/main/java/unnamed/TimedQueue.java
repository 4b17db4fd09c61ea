/*
 * Keeps values tagged with timestamps in a circular buffer of parallel times and values arrays.
 * head points at the oldest entry and size counts entries, so the slot after the newest is (head +
 * size) % length. add appends and doubles the arrays when they are full, poll takes the oldest
 * entry, and pollUpTo drains everything due by a given time. Timestamps must rise: an add that is
 * not later than the newest entry empties the queue first. Public methods synchronize, while
 * ensureCapacity, removeFirst and pollUntil rely on their callers for locking.
 */
package unnamed;

import java.util.Arrays;
import com.google.android.exoplayer2.util.Assertions;

public final class TimedQueue {
    /**
     * Chooses which checkState guards removeFirst; kind 1 also starts with ten slots.
     */
    public final int kind;
    public long[] times;
    public Object[] values;
    public int size;
    public int head;

    public TimedQueue(int type) {
        this.kind = type;
        switch (type) {
            case 1:
                times = new long[10];
                values = new Object[10];
                return;
            default:
                return;
        }
    }

    public synchronized void add(Object obj, long timestamp) {
        if (this.size > 0) {
            // Slot of the newest entry; for example, head 8, size 3 and length 10 give 0.
            int offset = (this.head + this.size - 1) % this.values.length;
            if (timestamp <= this.times[offset]) {
                clear();
            }
        }
        // Growing first guarantees that the target slot is free.
        ensureCapacity();
        int offset2 = (this.head + this.size) % this.values.length;
        this.times[offset2] = timestamp;
        this.values[offset2] = obj;
        this.size++;
    }

    public synchronized void clear() {
        this.head = 0;
        this.size = 0;
        // Dropping the references lets removed values be collected; stale times are never read
        // beyond size.
        Arrays.fill(this.values, null);
    }

    /**
     * When the buffer is full, doubles its capacity and unwraps the ring. With length 10 and head
     * 7, slots 7-9 move to 0-2, slots 0-6 move to 3-9, and head becomes 0.
     */
    public final void ensureCapacity() {

        switch (kind) {
            case 0: {
                int capacity = values.length;
                if (size >= capacity) {
                    int newCapacity = capacity * 2;
                    long[] newTimes = new long[newCapacity];
                    Object[] newValues = new Object[newCapacity];
                    int size = capacity - this.head;
                    System.arraycopy(this.times, this.head, newTimes, 0, size);
                    System.arraycopy(this.values, this.head, newValues, 0, size);
                    if (this.head > 0) {
                        System.arraycopy(this.times, 0, newTimes, size, this.head);
                        System.arraycopy(this.values, 0, newValues, size, this.head);
                    }
                    this.times = newTimes;
                    this.values = newValues;
                    this.head = 0;
                }
                break;
            }
            default: {
                int capacity = values.length;
                if (size >= capacity) {
                    int newCapacity = capacity * 2;
                    long[] newTimes = new long[newCapacity];
                    Object[] newValues = new Object[newCapacity];
                    int size = capacity - this.head;
                    System.arraycopy(this.times, this.head, newTimes, 0, size);
                    System.arraycopy(this.values, this.head, newValues, 0, size);
                    if (this.head > 0) {
                        System.arraycopy(this.times, 0, newTimes, size, this.head);
                        System.arraycopy(this.values, 0, newValues, size, this.head);
                    }
                    this.times = newTimes;
                    this.values = newValues;
                    this.head = 0;
                }
                break;
            }
        }
    }

    /**
     * With pollFirst true, removes every entry whose time is at or before timestamp, returns the
     * last one removed and discards the older ones. For example, times 10, 20, 30 with timestamp
     * 25 return the value at 20 and keep 30. Returns null if nothing is due.
     */
    public Object pollUntil(long timestamp, boolean pollFirst) {
        Object result = null;
        long earliestTimeGreaterThanTimestamp = Long.MAX_VALUE;
        while (this.size > 0) {
            long timeDiff = timestamp - this.times[this.head];
            if (timeDiff >= 0 || (!pollFirst && (-timeDiff) < earliestTimeGreaterThanTimestamp)) {
                result = removeFirst();
                earliestTimeGreaterThanTimestamp = timeDiff;
            } else {
                break;
            }
        }
        return result;
    }

    public synchronized Object poll() {
        // A null result also matches a stored null value.
        return this.size == 0 ? null : removeFirst();
    }

    public synchronized Object pollUpTo(long timestamp) {
        return pollUntil(timestamp, true);
    }

    public final Object removeFirst() {

        switch (kind) {
                case 0: {
                    Assertions.checkState(this.size > 0);
                    Object removedValue = this.values[this.head];
                    this.values[this.head] = null;
                    this.head = (this.head + 1) % this.values.length;
                    this.size--;
                    return removedValue;
                }
                default: {
                    ClassIds.checkState(this.size > 0);
                    Object removedValue = this.values[this.head];
                    this.values[this.head] = null;
                    this.head = (this.head + 1) % this.values.length;
                    this.size--;
                    return removedValue;
                }

        }
    }

    public synchronized int size() {
        return this.size;
    }
}
