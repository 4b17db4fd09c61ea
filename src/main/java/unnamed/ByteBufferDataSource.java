// Stand-in for a media library's in-memory source internals that MultiRoleAdapter case extractMedia/retrieveMetadata names; nothing in the app creates that case.
package unnamed;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Media bytes held in a buffer, read at any position. */
public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        int limit = buffer.limit();
        if (position >= limit) {
            return -1;
        }
        int count = (int) Math.min(size, limit - position);
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
