/*
 * Okio sink wrapper that feeds every written byte into a SHA-256 digest and then passes the same
 * bytes on to the wrapped sink.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import okio.ForwardingSink;
import okio.Segment;
import okio.Sink;
import okio.Buffer;

public final class Sha256ForwardingSink extends ForwardingSink {
    public final MessageDigest digest;

    public Sha256ForwardingSink(Sink sink) throws NoSuchAlgorithmException {
        super(sink);
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.getClass();
        this.digest = instance;
    }

    @Override
    public final void write(Buffer buffer, long j) throws IOException {
        buffer.getClass();
        // Throws when the byte count exceeds the buffer size, so the walk over segments below
        // cannot run past the data.
        CommonUtilsKt.checkOffsetAndCount(buffer.size(), 0L, j);
        Segment segment = buffer.head;
        segment.getClass();
        long j2 = 0;
        while (j2 < j) {
            // Takes at most the readable part of each segment: writing 10000 bytes over segments
            // holding 8192 and 1808 bytes hashes 8192 bytes, then 1808.
            int min = (int) Math.min(j - j2, segment.limit - segment.pos);
            MessageDigest messageDigest = this.digest;
            messageDigest.getClass();
            messageDigest.update(segment.data, segment.pos, min);
            j2 += min;
            segment = segment.next;
            segment.getClass();
        }
        // Runs after hashing, because the delegate's write consumes the bytes from the buffer.
        this.delegate().write(buffer, j);
    }
}
