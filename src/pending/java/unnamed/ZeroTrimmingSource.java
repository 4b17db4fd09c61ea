/*
 * Wraps an upstream source and passes reads through in blocks of blockSize bytes. Between blocks
 * it consumes an embedded chunk and writes its zero-trimmed content to the sink's output as one
 * sample. Opening and closing throw, while the URI, listener registration and header map delegate
 * to upstream.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhs;
import com.google.android.gms.internal.ads.zzhw;
import com.google.android.gms.internal.ads.zziq;
import com.google.android.gms.internal.ads.zzj;

import java.util.Map;

public final class ZeroTrimmingSource implements zzhs {

    public final zzhs upstream;
    public final MetadataSink sink;
    public final int blockSize;

    /**
     * Bytes left in the current block; it starts at blockSize, so the stream begins with data
     * rather than a length byte.
     */
    public int remaining;
    /**
     * Reused one-byte buffer for reading each length byte.
     */
    public final byte[] singleByte = new byte[1];

    public ZeroTrimmingSource(zzhs upstream, int blockSize, MetadataSink sink) {
        zzguk.a(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.sink = sink;
        this.remaining = blockSize;
    }

    @Override
    public final long a(zzhw dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri L() {
        return this.upstream.L();
    }

    @Override
    public final void B1() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void b(zziq listener) {
        // Fails fast with a NullPointerException on a null listener.
        listener.getClass();
        this.upstream.b(listener);
    }

    @Override
    public final Map E1() {
        return this.upstream.E1();
    }

    // After every block of blockSize bytes, one length byte (in units of 16 bytes) announces an
    // embedded chunk; its trailing zero padding is dropped and the rest is handed to the sink.
    @Override
    public final int c(int offset, int size, byte[] buffer) {
        zzj source = this.upstream;
        // The block is used up, so a length byte and its chunk come before any more data.
        if (this.remaining == 0) {
            if (source.c(0, 1, singleByte) == -1) {
                return -1;
            }
            // Masking makes the byte unsigned; e.g. 0x03 gives 48 bytes, and the most is 255 * 16
            // = 4080.
            int pendingSize = (singleByte[0] & 0xff) << 4;
            if (pendingSize != 0) {
                byte[] pendingBuffer = new byte[pendingSize];
                // Keeps reading until the whole chunk has arrived; end of stream midway ends this
                // read with -1.
                for (int pending = pendingSize, pendingOffset = 0; pending > 0; ) {
                    int trimmed = source.c(pendingOffset, pending, pendingBuffer);
                    if (trimmed != -1) {
                        pendingOffset += trimmed;
                        pending -= trimmed;
                    } else {
                        return -1;
                    }
                }

                // E.g. a 48-byte chunk whose last 5 bytes are zero keeps 43.
                while (pendingSize > 0 && pendingBuffer[pendingSize - 1] == 0) {
                    --pendingSize;
                }

                // A chunk of only zeros writes nothing.
                if (pendingSize > 0) {
                    zzeu pendingBuffer1 = new zzeu(pendingBuffer, pendingSize);

                    MetadataSink pendingSink = sink;
                    // The first write is stamped with baseTimeUs; later ones use the larger of the
                    // owner's largest timestamp and baseTimeUs.
                    boolean sinkOptimization = !pendingSink.hasWrittenMetadata;

                    long sinkTimestamp = pendingSink.baseTimeUs;
                    if (!sinkOptimization) {
                        sinkTimestamp = Math.max(pendingSink.owner.getLargestTimestamp(true), pendingSink.baseTimeUs);
                    }

                    int size1 = pendingBuffer1.B();
                    zzaht upstream = pendingSink.output;
                    upstream.getClass();
                    upstream.a(size1, pendingBuffer1);
                    upstream.c(sinkTimestamp, 1, size1, 0, null);
                    // Set after the write so every later chunk takes the later-timestamp branch.
                    pendingSink.hasWrittenMetadata = true;
                }
            }

            // The block count resets even when the length byte was zero.
            this.remaining = this.blockSize;
        }

        // Capping at remaining keeps a read from crossing a block boundary; -1 passes through
        // without changing remaining.
        int read = source.c(offset, Math.min(this.remaining, size), buffer);
        if (read != -1) {
            this.remaining -= read;
        }

        return read;
    }
}
