/*
 * Incremental hash over byte arrays: update queues bytes in a little-endian ByteBuffer,
 * processStripe mixes each whole 16-byte block into h1 and h2, and totalLength counts the bytes
 * mixed so far. Leftover bytes stay buffered for the next update. Mode 1 instead sets up another
 * target and seeds both halves with the current time.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzfoi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class XxHash64 {
    public final Object target;
    public int chunkSize;
    public int stripeSize;
    public long h1;
    public long h2;
    public int totalLength;

    public XxHash64(int mode) {
        switch (mode) {
            case 1:
                {
                    target = new zzfoi();
                    this.chunkSize = 0;
                    stripeSize = 0;
                    totalLength = 0;
                    zzt.C.k.getClass();
                    h2 = h1 = System.currentTimeMillis();
                    return;
                }
            default:
                // 23 bytes fit a leftover partial block of at most 15 bytes plus incoming data;
                // update drains once fewer than 8 bytes of room remain.
                target = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
                this.chunkSize = 16;
                stripeSize = 16;
                h1 = 0L;
                h2 = 0L;
                totalLength = 0;
                return;
        }
    }

    public void drainBuffer() {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // flip exposes written bytes for reading; compact then moves any leftover partial block to
        // the front and reopens the rest for writing.
        buffer.flip();
        while (buffer.remaining() >= stripeSize) {
            processStripe(buffer);
        }
        buffer.compact();
    }

    // Mixes one 16-byte block into the two running hash halves.
    public void processStripe(ByteBuffer buffer) {
        long k1 = buffer.getLong();
        long k2 = buffer.getLong();
        long previousH1 = this.h1;
        // The value stored in h1 here is intermediate; the next statement overwrites it after
        // rotating and adding the old h2.
        long rotated = Long.rotateLeft(this.h1 = Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L
                ^ previousH1, 27);
        long previousH2 = this.h2;
        this.h1 = (rotated + previousH2) * 5L + 1390208809L;
        this.h2 = (Long.rotateLeft(this.h2 = Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L ^ previousH2,
                31) + this.h1) * 5L + 944331445L;
        totalLength += 16;
    }

    public XxHash64 update(byte[] array) {
        int length = array.length;
        int i = 0;
        ByteBuffer additional = ByteBuffer.wrap(array, 0, length).order(ByteOrder.LITTLE_ENDIAN);
        int remaining = additional.remaining();
        ByteBuffer buffer = (ByteBuffer) this.target;
        // Example: with 5 bytes buffered, a 10-byte array fits the 18 free bytes and leaves 8
        // free, so nothing is mixed yet.
        if (remaining <= buffer.remaining()) {
            buffer.put(additional);
            if (buffer.remaining() < 8) {
                drainBuffer();
            }
            return this;
        }
        // Example: with 5 bytes buffered and a 40-byte array, 11 bytes fill the buffer to 16 and
        // are mixed, one block is mixed straight from the array, and the last 13 bytes are
        // buffered.
        int toDrain = chunkSize - buffer.position();
        for (; i < toDrain; i++) {
            buffer.put(additional.get());
        }
        drainBuffer();
        while (additional.remaining() >= stripeSize) {
            processStripe(additional);
        }
        buffer.put(additional);
        return this;
    }
}
