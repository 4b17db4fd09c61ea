/*
 * Collects byte ranges into a growing array while armed. verify arms it when its argument equals
 * target and sets length to 3, keeping the constructor's three leading bytes in front of appended
 * data. advance moves target and arms on a positive amount; consume trims length and disarms;
 * reset clears both flags.
 */
package unnamed;

import java.util.Arrays;

public final class ByteAccumulator {
    public boolean armed;
    public final int buffer;
    public boolean flushed;
    public int length;
    public Object pool;
    public int target;

    public ByteAccumulator(ByteSource source) {
        this.pool = source;
        this.buffer = 2;
    }

    /**
     * Both branches build a 131-byte array with bytes 0 and 1 zero and byte 2 set to 1, and store
     * the target that verify compares against.
     */
    public ByteAccumulator(int target, int buffer) {
        this.buffer = buffer;
        switch (buffer) {
            case 1:
                this.target = target;
                byte[] data = new byte[131];
                this.pool = data;
                data[2] = 1;
                return;
            default:
                this.target = target;
                byte[] bytes = new byte[131];
                this.pool = bytes;
                bytes[2] = 1;
                return;
        }
    }

    /**
     * Ignored unless armed. On overflow the array grows to twice the needed size: at length 3 in
     * 131 bytes, appending 200 bytes needs 203 and grows it to 406.
     */
    public final void append(int start, int end, byte[] data) {
        if (!this.armed) {
            return;
        }
        int count = end - start;
        byte[] bArr = (byte[]) this.pool;
        if (bArr.length < this.length + count) {
            this.pool = Arrays.copyOf(bArr, (this.length + count) * 2);
        }
        System.arraycopy(data, start, (byte[]) this.pool, this.length, count);
        this.length += count;
    }

    /**
     * Returns false and changes nothing when not armed; otherwise shortens length by amount
     * (length 50, amount 4 leaves 46) and marks flushed.
     */
    public final boolean consume(int amount) {
        switch (this.buffer) {
            case 0:
                if (!this.armed) {
                    return false;
                }
                this.length -= amount;
                this.armed = false;
                this.flushed = true;
                return true;
            default:
                if (!this.armed) {
                    return false;
                }
                this.length -= amount;
                this.armed = false;
                this.flushed = true;
                return true;
        }
    }

    public final void advance(int amount) {
        this.armed = this.armed | (amount > 0);
        this.target += amount;
    }

    public final void reset() {
        switch (this.buffer) {
            case 0:
                this.armed = false;
                this.flushed = false;
                return;
            default:
                this.armed = false;
                this.flushed = false;
                return;
        }
    }

    /**
     * Arms only on an exact match with target; on a miss it stays disarmed and length and flushed
     * are left as they were.
     */
    public final void verify(int expected) {
        switch (this.buffer) {
            case 0:
                Assertions.checkState(!this.armed);
                this.armed = expected == this.target;
                if (!this.armed) {
                    return;
                }
                this.length = 3;
                this.flushed = false;
                return;
            default:
                ClassIds.checkState(!this.armed);
                this.armed = expected == this.target;
                if (!this.armed) {
                    return;
                }
                this.length = 3;
                this.flushed = false;
                return;
        }
    }
}
