// Stand-in for kotlinx.serialization (ByteArrayPool) internals that CallbackAdapter case 6 names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayDeque;

/** The shared pool of read buffers; totalSize counts what it holds. */
public final class BufferPool {
    public static final BufferPool INSTANCE = new BufferPool();

    public int totalSize;
    public final ArrayDeque<byte[]> buffers = new ArrayDeque<>();

    /** A pooled buffer, or a new one of 16 KiB. */
    public synchronized byte[] take() {
        byte[] buffer = buffers.pollLast();
        if (buffer == null) {
            return new byte[16384];
        }
        totalSize -= buffer.length / 2;
        return buffer;
    }
}
