/*
 * Pairs a MediaCodec with a handler on its own HandlerThread and keeps a shared pool of reusable
 * MessageParams. flushAndWait drops every queued handler message, sends message 3, and blocks the
 * caller on an OpenCondition until isOpen is true again. It does nothing unless running is set.
 * Errors stored in pendingError reach the caller through rethrowPendingError.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecAsyncHandler {

    /**
     * Shared by every instance and guarded by its own monitor. obtainInstance takes from the front
     * and allocates a new MessageParams only when the pool is empty.
     */
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object lock = new Object();
    public final MediaCodec codec;
    public final OpenCondition condition;
    public final HandlerThread thread;
    public final AtomicReference pendingError;
    public MessageDispatcher handler;
    public boolean running;

    public CodecAsyncHandler(MediaCodec codec, HandlerThread thread) {
        this.condition = new OpenCondition();
        this.codec = codec;
        this.thread = thread;
        this.pendingError = new AtomicReference();
    }

    public static MessageParams obtainInstance() {
        ArrayDeque pool = CodecAsyncHandler.pool;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                return (MessageParams) pool.removeFirst();
            }
            return new MessageParams();
        }
    }

    public final void flushAndWait() {
        if (running) {
            try {
                Handler handler = this.handler;
                handler.getClass();
                handler.removeCallbacksAndMessages(null);
                // The condition is closed before message 3 is sent, so an opening that happens
                // after the send cannot be overwritten by this thread and lost.
                OpenCondition cond = this.condition;
                synchronized (cond) {
                    cond.isOpen = false;
                }
                Handler handler2 = this.handler;
                handler2.getClass();
                handler2.obtainMessage(3).sendToTarget();
                synchronized (cond) {
                    // The loop re-checks isOpen because wait can return before the flag is set.
                    while (!cond.isOpen) {
                        cond.clock.getClass();
                        cond.wait();
                    }
                }
            } catch (InterruptedException e) {
                // On interrupt, the flag is restored and the exception is recorded, and the method
                // returns without waiting further.
                Thread.currentThread().interrupt();
                Analytics.recordException(e, null, null);
            }
        }
    }

    public final void rethrowPendingError() {
        // getAndSet(null) reads and clears in one atomic step, so each stored error is thrown at
        // most once.
        RuntimeException error = (RuntimeException) pendingError.getAndSet(null);
        if (error != null) {
            throw error;
        }
    }
}
