/*
 * Buffers an InputStream in a byte array that starts at 256 KiB, where length counts the valid
 * bytes at the start of buffer. fillBuffer reads until at least a requested number of bytes are
 * buffered or the stream ends. It grows the array when the heap appears to have room. skipBytes
 * discards bytes from the front of the buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamBuffer {
    public static final Runtime runtime = Runtime.getRuntime();
    public final InputStream input;
    public byte[] buffer;
    public int length;
    /**
     * Set to false after an allocation fails and never reset, so from then on the buffer stops
     * growing.
     */
    public boolean growable;
    /**
     * Set when a read reaches the end of the stream.
     */
    public boolean endOfInput;

    public StreamBuffer(InputStream input) {
        this.input = input;
        this.buffer = new byte[256 * 1024];
        this.length = 0;
        this.growable = true;
        this.endOfInput = false;
    }

    public final int skipBytes(int count) throws IOException {
        int length = this.length;
        // Skipping within the buffer shifts the rest to the front; for example, a length of 100
        // and a count of 30 leave 70 bytes.
        if (count <= length) {
            int remaining = length - count;
            this.length = remaining;
            byte[] buf = this.buffer;
            System.arraycopy(buf, count, buf, 0, remaining);
            return count;
        }
        this.length = 0;
        int totalSkipped = 0;
        while (totalSkipped < count) {
            InputStream in = this.input;
            // skip may return 0 without the stream ending, so a single read() distinguishes a real
            // end (-1) from a stalled skip.
            int remaining = (int)in.skip(count - totalSkipped);
            if (remaining > 0) {
                totalSkipped += remaining;
            } else if (remaining == 0) {
                if (in.read() == -1) {
                    break;
                }
                ++totalSkipped;
            }
        }
        return totalSkipped;
    }

    public final void fillBuffer(int requiredLength) throws IOException {
        byte[] buf = this.buffer;
        if (requiredLength > buf.length) {
            // The buffer grows to at least double its size, but only when the estimated free heap
            // exceeds the new size. For example, a 256 KiB buffer asked for 300 KiB becomes 512
            // KiB.
            int desired = Math.max(buf.length * 2, requiredLength);
            long used = StreamBuffer.runtime.totalMemory() - StreamBuffer.runtime.freeMemory();
            long free = StreamBuffer.runtime.maxMemory() - used;
            if (this.growable && desired < free) {
                try {
                    byte[] newBuffer = new byte[desired];
                    System.arraycopy(this.buffer, 0, newBuffer, 0, this.length);
                    this.buffer = newBuffer;
                } catch (OutOfMemoryError e) {
                    this.growable = false;
                }
            }
            // If growth was refused or failed, the request is capped at the buffer size so that
            // reads never run past the array.
            requiredLength = Math.min(requiredLength, this.buffer.length);
        }
        while (this.length < requiredLength) {
            InputStream in = this.input;
            int currentLength = this.length;
            int n = requiredLength - currentLength;
            byte[] buf2 = this.buffer;
            // read may return fewer bytes than requested, which is why the loop repeats until
            // enough bytes are buffered.
            int read = in.read(buf2, currentLength, n);
            if (read == -1) {
                this.endOfInput = true;
                break;
            }
            length += read;
        }
    }
}
