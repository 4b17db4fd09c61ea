/*
 * Reads a DataReader through a growable array that holds fetched but unconsumed bytes, so callers
 * can peek ahead and later read the same bytes without fetching them twice. Index 0 of buffer
 * matches position, bufferLimit counts the held bytes, and bufferPos is the peek cursor within
 * them, so the peek position is position plus bufferPos. Reads and skips first drain held bytes
 * from the front through trimBuffer, which also resets the peek cursor, and only then go to the
 * source. Every source read goes through readFromSource, which checks for thread interruption.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.Arrays;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.upstream.DataReader;

public final class BufferedStreamInput implements StreamInput {
    public final DataReader source;
    /**
     * Only returned by getLength; no method here checks reads against it.
     */
    public final long streamLength;
    /**
     * Stream offset of buffer index 0; reads and skips advance it, peeks never do.
     */
    public long position;
    public byte[] buffer;
    /**
     * Peek cursor counted from buffer index 0; resetPeekPosition sets it back to 0 so the same
     * held bytes are peeked again.
     */
    public int bufferPos;
    /**
     * Count of fetched bytes held at the front of buffer; reads consume from it while peeks only
     * add to it.
     */
    public int bufferLimit;
    /**
     * Discard target for skip and skipFully, so each of their source reads takes at most 4096
     * bytes.
     */
    public final byte[] scratchBuffer;

    public BufferedStreamInput(DataReader source, long position, long streamLength) {
        this.source = source;
        this.position = position;
        this.streamLength = streamLength;
        this.buffer = new byte[65536];
        this.scratchBuffer = new byte[4096];
    }

    @Override
    public final void peekFully(int offset, int length, byte[] target) {
        peekFullyOrEnd(target, offset, length, false);
    }

    /**
     * Returns false only when allowEof is set and the source ends while no bytes are held past
     * bufferPos; otherwise the cursor ends length bytes further on.
     */
    public final boolean advancePosition(int length, boolean allowEof) {
        this.ensureCapacity(length);
        int bytesInBuffer;
        for (bytesInBuffer = bufferLimit - bufferPos; bytesInBuffer < length; bytesInBuffer = bufferLimit - bufferPos) {
            // Passing bytesInBuffer as previouslyRead makes the source fill after the bytes
            // already held past bufferPos, up to length in total.
            bytesInBuffer = readFromSource(buffer, bufferPos, length, bytesInBuffer, allowEof);
            if (bytesInBuffer == -1) {
                return false;
            }
            bufferLimit = bufferPos + bytesInBuffer;
        }
        bufferPos += length;
        return true;
    }

    /**
     * Held bytes are copied first, then the source supplies the rest; false comes only when
     * nothing was held, reachedEnd is set and the source is already at its end.
     */
    @Override
    public final boolean readFullyOrEnd(byte[] target, int offset, int length, boolean reachedEnd) {
        int total = 0;
        int bytesRead = 0;
        int bytesAvailable = bufferLimit;
        if (bytesAvailable == 0) {
            // no buffered bytes
        } else {
            bytesRead = Math.min(bytesAvailable, length);
            System.arraycopy(this.buffer, 0, target, offset, bytesRead);
            // Drops the copied bytes so index 0 again matches the next unread byte.
            this.trimBuffer(bytesRead);
            total = bytesRead;
        }
        bytesRead = total;
        while (bytesRead < length) {
            if (bytesRead == -1) {
                break;
            }
            // The running count passed as previouslyRead makes each call write after the bytes
            // already copied and return the new total.
            bytesRead = readFromSource(target, offset, length, bytesRead, reachedEnd);
        }
        if (bytesRead != -1) {
            position += (long)bytesRead;
        }
        return bytesRead != -1;
    }

    /**
     * Uses only held bytes past the cursor when there are any, even if fewer than length: 10 held
     * with length 100 returns 10 without touching the source.
     */
    @Override
    public final int peek(int offset, int length, byte[] buffer) {
        this.ensureCapacity(length);
        int bytesRead;
        int passedLength = this.bufferLimit;
        int peekStart = this.bufferPos;
        int availableInBuffer = passedLength - peekStart;
        if (availableInBuffer == 0) {
            bytesRead = this.readFromSource(this.buffer, peekStart, length, 0, true);
            if (bytesRead == -1) {
                return -1;
            }
            this.bufferLimit += bytesRead;
        } else {
            bytesRead = Math.min(length, availableInBuffer);
        }
        System.arraycopy(this.buffer, this.bufferPos, buffer, offset, bytesRead);
        this.bufferPos += bytesRead;
        return bytesRead;
    }

    /**
     * New size is double the old length clamped into required+65536 to required+524288; length
     * 65536, bufferPos 60000 and minimum 10000 give required 70000, and 131072 is raised to
     * 135536.
     */
    public final void ensureCapacity(int minimumCapacity) {
        int requiredCapacity = bufferPos + minimumCapacity;
        if (requiredCapacity > buffer.length) {
            int newCapacity = Util.constrainValue(
                buffer.length * 2,
                requiredCapacity + 65536,
                requiredCapacity + 524288
            );
            buffer = Arrays.copyOf(buffer, newCapacity);
        }
    }

    /**
     * Returns previouslyRead plus the new count; -1 only when the source ends, nothing was read
     * yet and isBoundedRead is set, while other ends go to MultiFunctionAdapter.throwEof.
     */
    public final int readFromSource(byte[] buffer, int offset, int length, int previouslyRead, boolean isBoundedRead) {
        try {
            // Thread.interrupted clears the flag as it tests it, so an interrupted thread stops
            // here before blocking in read.
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            int readCount = this.source.read(buffer, offset + previouslyRead, length - previouslyRead);
            if (readCount == -1) {
                if (previouslyRead == 0 && isBoundedRead) {
                    return -1;
                }
                MultiFunctionAdapter.throwEof();
                return 0;
            }
            return previouslyRead + readCount;
        }
        catch (Throwable throwable) {
            // sneakyThrow always throws, rethrowing checked exceptions unwrapped so none of these
            // methods needs a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * If fewer than length-524288 bytes remain they move into a fresh array of remaining+65536,
     * e.g. 100000 left of 700000 gives 165536; otherwise they shift down in place.
     */
    public final void trimBuffer(int consumed) {
        this.bufferLimit -= consumed;
        this.bufferPos = 0;
        byte[] newBuffer = this.buffer;
        newBuffer = this.bufferLimit < newBuffer.length - 524288 ? new byte[65536 + this.bufferLimit] : newBuffer;
        System.arraycopy(this.buffer, consumed, newBuffer, 0, this.bufferLimit);
        this.buffer = newBuffer;
    }

    @Override
    public final long getLength() {
        return this.streamLength;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final boolean peekFullyOrEnd(byte[] target, int offset, int length, boolean allowEof) {
        if (!this.advancePosition(length, allowEof)) {
            return false;
        }
        // After advancePosition succeeds, the requested bytes are the last length bytes before the
        // new cursor.
        System.arraycopy(this.buffer, this.bufferPos - length, target, offset, length);
        return true;
    }

    @Override
    public final long getPeekPosition() {
        return this.position + this.bufferPos;
    }

    @Override
    public final void advancePeekPosition(int length) {
        this.advancePosition(length, false);
    }

    /**
     * Skips only held bytes when any exist, else discards one source read of at most 4096 bytes,
     * so it may skip fewer than length.
     */
    @Override
    public final int skip(int length) {
        int buffered = Math.min(this.bufferLimit, length);
        this.trimBuffer(buffered);
        int skipped = buffered;
        if (buffered == 0) {
            byte[] scratch = this.scratchBuffer;
            skipped = this.readFromSource(scratch, 0, Math.min(length, scratch.length), 0, true);
        }
        if (skipped != -1) {
            this.position += skipped;
        }
        return skipped;
    }

    @Override
    public final void resetPeekPosition() {
        this.bufferPos = 0;
    }

    @Override
    public final void skipFully(int length) {
        int buffered = Math.min(this.bufferLimit, length);
        this.trimBuffer(buffered);
        int skipped = buffered;
        while (skipped < length && skipped != -1) {
            byte[] scratch = this.scratchBuffer;
            // Offset -skipped cancels the previouslyRead of skipped inside readFromSource, so each
            // chunk lands at scratch index 0, and the limit min(length, 4096+skipped) caps every
            // chunk at 4096 bytes.
            skipped = this.readFromSource(scratch, -skipped, Math.min(length, scratch.length + skipped), skipped, false);
        }
        if (skipped != -1) {
            this.position += skipped;
        }
    }

    /**
     * Like skip, touches the source only when no bytes are held.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) {
        int count = 0;
        int buffered = this.bufferLimit;
        if (buffered != 0) {
            count = Math.min(buffered, length);
            System.arraycopy(this.buffer, 0, buffer, offset, count);
            this.trimBuffer(count);
        }
        if (count == 0) {
            count = this.readFromSource(buffer, offset, length, 0, true);
        }
        if (count != -1) {
            this.position += count;
        }
        return count;
    }

    @Override
    public final void readFully(byte[] target, int offset, int length) {
        this.readFullyOrEnd(target, offset, length, false);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Adds the module name to ExoPlayerLibraryInfo's registered set once, when the class
        // loads.
        ExoPlayerLibraryInfo.registerModule("goog.exo.extractor");
    }
}
