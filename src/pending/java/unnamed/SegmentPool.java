/*
 * Keeps pools of reusable Segment buffers, one stack per shard, with the shard picked by the
 * current thread's id. EMPTY_SEGMENT doubles as a busy marker: getAndSet swaps it in while a shard
 * is edited, and set puts a real head back, so a thread that meets the marker skips the pool
 * instead of waiting. A stack head's limit holds the pooled byte total.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final Segment EMPTY_SEGMENT;
    public static final int SHARD_COUNT;
    public static final AtomicReference[] SHARDS;

    static {
        Segment segment = new Segment(new byte[0], 0, 0, false);
        EMPTY_SEGMENT = segment;
        // highestOneBit(2n - 1) is a power of two, so masking the thread id picks a shard: 4
        // processors give 4 shards, and 6 give 8.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        SHARD_COUNT = highestOneBit;
        AtomicReference[] shards = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            shards[i] = new AtomicReference();
        }
        SHARDS = shards;
    }

    // Returns a detached, unshared segment to its thread's shard, unless the shard already holds 64 KiB.
    public static final void recycle(Segment segment) {
        segment.getClass();
        if (!(segment.next == null && segment.prev == null)) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("Failed requirement.");
            return;
        }
        if (segment.shared) {
            return;
        }
        AtomicReference shard = SHARDS[(int) (Thread.currentThread().getId() & (SHARD_COUNT - 1))];
        Segment lock = EMPTY_SEGMENT;
        Segment first = (Segment) shard.getAndSet(lock);
        if (first == lock) {
            return;
        }
        int pooledSize = first != null ? first.limit : 0;
        if (pooledSize >= 65536) {
            shard.set(first);
            return;
        }
        segment.next = first;
        segment.pos = 0;
        // Each pooled segment counts 8192 bytes: the first gets 8192 and the eighth 65536, after
        // which recycled segments are not kept.
        segment.limit = pooledSize + 8192;
        shard.set(segment);
    }

    public static final Segment obtain() {
        AtomicReference shard = SHARDS[(int) (Thread.currentThread().getId() & (SHARD_COUNT - 1))];
        Segment lock = EMPTY_SEGMENT;
        Segment first = (Segment) shard.getAndSet(lock);
        if (first == lock) {
            return new Segment();
        }
        if (first == null) {
            shard.set(null);
            return new Segment();
        }
        shard.set(first.next);
        first.next = null;
        first.limit = 0;
        return first;
    }
}
