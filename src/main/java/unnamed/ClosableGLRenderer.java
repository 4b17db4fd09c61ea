/*
 * Wraps another renderer and forwards each GL surface callback to it, timing each call with Clock2
 * and DurationUtils. Surface creation and size changes log their duration at level 3 under the
 * "AppGLSurfaceView" tag. Before each frame, the queued pendingItems are drained under a lock, and
 * the timed span covers both the delegate's draw and frameCallback. close releases the delegate in
 * a way chosen by its runtime type.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ClosableGLRenderer implements GlRendererCloseable {

    /**
     * Receives every renderer call, and its runtime type decides which release path close takes.
     */
    public final GlRendererCloseable delegate;

    /**
     * Invoked after every delegate frame draw, inside the timed span, so its cost counts in the
     * frame duration.
     */
    public final Function0 frameCallback;

    /**
     * Insertion-ordered items that are drained once per frame; every access shown synchronizes on
     * the set itself.
     */
    public final LinkedHashSet pendingItems;

    public ClosableGLRenderer(GlRendererCloseable delegate, Function0 frameCallback) {
        // The getClass call fails fast with a NullPointerException when delegate is null, so a
        // renderer is never built without one.
        delegate.getClass();
        this.delegate = delegate;
        this.frameCallback = frameCallback;
        this.pendingItems = new LinkedHashSet();
    }

    @Override
    public final void close() throws Exception {
        Object closeable = this.delegate;

        // Branches are tried in order and the first match wins, so a delegate that is
        // AutoCloseable is closed there even if it also matches a later type.
        if (closeable instanceof AutoCloseable) {
            ((AutoCloseable) closeable).close();
        } else {
            if (closeable instanceof ExecutorService) {
                ExecutorService it = (ExecutorService) closeable;
                // The shared common pool is left running, since other code depends on it.
                if (it != ForkJoinPool.commonPool()) {
                    boolean terminated = it.isTerminated();
                    if (!terminated) {
                        it.shutdown();
                        boolean interrupted = false;
                        // Waits in one-day slices until the pool ends; the first interrupt
                        // escalates to shutdownNow, and later interrupts just keep waiting.
                        while (!terminated) {
                            try {
                                terminated = it.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    it.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // Restores the interrupt status that the catch block swallowed, so callers
                        // still see it.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else {
                // Any type without a known release method goes to
                // MultiTaskHelper.throwIllegalArgument, and nothing is released.
                if (!(closeable instanceof MediaDrm)) {
                    MultiTaskHelper.throwIllegalArgument();
                    return;
                }

                ((MediaDrm) closeable).release();
            }
        }

    }

    @Override
    public final boolean isClosed() {
        return this.delegate.isClosed();
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        Object items;
        // Items are copied and cleared under one lock, so items added by other threads during the
        // copy fall into the next frame's batch; an empty set yields the shared empty list with no
        // allocation.
        synchronized (this.pendingItems) {
            if (this.pendingItems.isEmpty()) {
                items = EmptyList.INSTANCE;
            } else {
                items = CollectionsKt.toList(this.pendingItems);
                this.pendingItems.clear();
            }
        }

        List updatedItems = (List) items;
        long startMark = Clock2.now();

        this.delegate.onDrawFrame(gl);
        this.frameCallback.invoke();
        long duration = DurationUtils.elapsedSince(startMark);

        DurationUtils2.format(duration);

        updatedItems.toString();

        if (Logger2.enabled) {
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        long startMark = Clock2.now();

        this.delegate.onSurfaceChanged(gl, width, height);
        long elapsed = DurationUtils.elapsedSince(startMark);
        String formatted = DurationUtils2.format(elapsed);

        Logger2.log(3, "AppGLSurfaceView", "onSurfaceChanged ".concat(formatted));
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        long startMark = Clock2.now();

        this.delegate.onSurfaceCreated(gl, config);
        long elapsed = DurationUtils.elapsedSince(startMark);
        String formatted = DurationUtils2.format(elapsed);

        Logger2.log(3, "AppGLSurfaceView", "onSurfaceCreated ".concat(formatted));
    }
}
