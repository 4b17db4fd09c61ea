/*
 * Holds one input sample for a decoder: a data ByteBuffer grown on demand, an optional
 * supplemental buffer, a timestamp and flags kept in the inherited value. allocationMode picks
 * heap buffers (1), direct buffers (2), or no growth at all (any other value, which throws
 * InsufficientCapacityException). Callers reset the buffer, call ensureSpaceFor before writing,
 * and call prepareForRead before the data is consumed.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class MediaInputBuffer extends IntFlags {
    static {
        // Runs once when the class is loaded, registering the module name with
        // ExoPlayerLibraryInfo.
        com.google.android.exoplayer2.ExoPlayerLibraryInfo.registerModule("goog.exo.decoder");
    }

    public final com.google.android.exoplayer2.decoder.CryptoInfo formatHolder;
    public ByteBuffer supplementalData;
    public final int allocationMode;
    public boolean ready;
    public ByteBuffer data;
    public long timeUs;

    public MediaInputBuffer(int allocationMode) {
        super(1);
        this.formatHolder = new com.google.android.exoplayer2.decoder.CryptoInfo();
        this.allocationMode = allocationMode;
    }

    public void reset() {
        // Clears the inherited flags along with both buffers so the next sample starts empty.
        value = 0;
        ByteBuffer data = this.data;
        if (data != null) {
            ((Buffer) data).clear();
        }

        ByteBuffer supplementalData = this.supplementalData;
        if (supplementalData != null) {
            ((Buffer) supplementalData).clear();
        }

        ready = false;
    }

    public final ByteBuffer allocate(int capacity) {
        int allocationMode = this.allocationMode;
        if (allocationMode == 1) {
            return ByteBuffer.allocate(capacity);
        } else if (allocationMode != 2) {
            Buffer current = this.data;
            // The exception reports the current capacity, or 0 when no buffer exists yet, together
            // with the size that was asked for.
            int currentCapacity = (current == null ? 0 : current.capacity());
            throw new DecoderInputBuffer.InsufficientCapacityException(currentCapacity, capacity);
        } else {
            return ByteBuffer.allocateDirect(capacity);
        }
    }

    public final void ensureSpaceFor(int length) {
        ByteBuffer data = this.data;
        if (data == null) {
            this.data = this.allocate(length);
        } else {
            int capacity = data.capacity();
            int position = data.position();
            // Growth keeps what has already been written: position 100, length 50 and capacity 120
            // give requiredCapacity 150, so a 150-byte buffer is made, the 100 bytes are copied,
            // and writing continues at 100.
            int requiredCapacity = length + position;
            if (capacity >= requiredCapacity) {
                this.data = data;
            } else {
                ByteBuffer newData = this.allocate(requiredCapacity);
                // Carries over the byte order, since a fresh ByteBuffer would otherwise start in
                // big-endian order.
                newData.order(data.order());
                // flip sets the limit to the written position so put copies only the written
                // bytes.
                if (position > 0) {
                    ((Buffer) data).flip();
                    newData.put(data);
                }

                this.data = newData;
            }

        }
    }

    /**
     * flip turns each buffer from writing to reading: the limit becomes the written length and the
     * position returns to 0.
     */
    public final void prepareForRead() {
        ByteBuffer buffer = this.data;
        if (buffer != null) {
            ((Buffer)buffer).flip();
        }

        buffer = this.supplementalData;
        if (buffer != null) {
            ((Buffer)buffer).flip();
        }

    }
}
