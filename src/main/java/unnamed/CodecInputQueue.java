// Stand-in for ExoPlayer internals (the async codec enqueuer) that MessageDispatcher kind 1 names; nothing in the app creates that kind.
package unnamed;

import android.media.MediaCodec;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers to a codec from its handler thread; the first codec error waits in
 * pendingException, and flushSignal is signalled once the queued buffers have gone to the codec.
 */
public final class CodecInputQueue {
    public static final ArrayDeque PARAMS_POOL = new ArrayDeque();
    public static final Object SECURE_QUEUE_LOCK = new Object();

    public final MediaCodec codec;
    public final AtomicReference pendingException = new AtomicReference();
    public final Signal flushSignal = new Signal();

    public CodecInputQueue(MediaCodec codec) {
        this.codec = codec;
    }

    /** Set once the handler has reached a flush; a waiter blocks until then. */
    public static final class Signal {
        private boolean signalled;

        public synchronized void signal() {
            signalled = true;
            notifyAll();
        }

        public synchronized void block() throws InterruptedException {
            while (!signalled) {
                wait();
            }
        }
    }
}
