// Stand-in for ExoPlayer internals (the async codec enqueuer) that MessageDispatcher's default kind names; nothing in the app creates that kind.
package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.util.ConditionVariable;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers to a codec from its handler thread; the first codec error waits in
 * pendingException, and flushSignal opens once the queued buffers have gone to the codec.
 */
public final class CodecInputEnqueuer {
    public static final ArrayDeque PARAMS_POOL = new ArrayDeque();
    public static final Object SECURE_QUEUE_LOCK = new Object();

    public final MediaCodec codec;
    public final AtomicReference pendingException = new AtomicReference();
    public final ConditionVariable flushSignal = new ConditionVariable();

    public CodecInputEnqueuer(MediaCodec codec) {
        this.codec = codec;
    }
}
