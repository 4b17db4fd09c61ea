// Stand-in for ExoPlayer internals (its subtitle decoder's input buffer) that SaveResultHandler's decoder case names; nothing in the app creates that case.
package unnamed;

import java.nio.ByteBuffer;

/**
 * A decoder input buffer: the sample data, its timestamp and its flags (4 = end of stream).
 */
public class BufferSink {
    public final int replacementMode;
    public ByteBuffer data;
    public long timestamp;
    public int flags;

    public BufferSink(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    public void clear() {
        this.flags = 0;
        if (this.data != null) {
            this.data.clear();
        }
    }
}
