/*
 * Runs coroutine blocks on the thread owned by a GlCoroutineScope, whose view reference and Job
 * decide whether work is accepted. isDispatchNeeded lets a coroutine continue inline when it is
 * already on that thread and the scope is live. Otherwise dispatch appends the block to
 * pendingTasks and asks the view to run queued work, through queueEvent when the view is resumed
 * and queueRenderTask otherwise. drainPendingTasks later runs the queued blocks in arrival order.
 * Both methods lock pendingTasks, and a block that can't run on the GL side is cancelled and
 * handed to Dispatchers.IO so its coroutine still resumes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import com.bravonex.pridavio.opengl.AppGLSurfaceView;
import com.bravonex.pridavio.opengl.GlCoroutineScope;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import androidx.lifecycle.Lifecycle;

public final class GlCoroutineDispatcher extends CoroutineDispatcher {

    public final GlCoroutineScope glViewHolder;

    /**
     * Set to true by the constructor; together with the view's ON_RESUME state it picks queueEvent
     * over queueRenderTask.
     */
    public final boolean queueWhenResumed;

    /**
     * FIFO queue of PendingTask entries shared by dispatch and drainPendingTasks; every access
     * synchronizes on this list itself.
     */
    public final ArrayList pendingTasks;

    public final boolean checkGlThread;

    public GlCoroutineDispatcher(GlCoroutineScope appGLSurfaceViewHolder) {
        super();
        glViewHolder = appGLSurfaceViewHolder;
        checkGlThread = true;
        queueWhenResumed = true;
        pendingTasks = new ArrayList();
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        if (!checkGlThread) return true;
        GlCoroutineScope holder = glViewHolder;
        Job job = holder.getCoroutineContext().get(Job.Key);
        // A missing Job counts as active. Example: on the thread whose id equals
        // holder.getThreadId() with an active Job this returns false and the coroutine continues
        // inline; from any other thread it returns true and goes through dispatch.
        if ((job != null ? job.isActive() : true)
                && Thread.currentThread().getId() == holder.getThreadId()) return false;
        return true;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        ArrayList tasks = pendingTasks;
        GlCoroutineScope holder = glViewHolder;
        synchronized (tasks) {
            AppGLSurfaceView v = (AppGLSurfaceView) holder.viewRef.get();
            if (v != null) {
                Object o2 = holder.viewRef.get();
                boolean active = false;
                if (o2 != null) {
                    Job job = holder.getCoroutineContext().get(Job.Key);
                    active = job != null ? job.isActive() : true;
                }
                if (active) {
                    PendingTask entry = new PendingTask(context, block);

                    try {
                        // The entry is added before the view is asked to run queued work, so it is
                        // already present when that work executes; the catch below takes it back
                        // out if queueing throws.
                        pendingTasks.add(entry);
                        if (queueWhenResumed && v.lifecycleState == Lifecycle.Event.ON_RESUME) {
                            v.queueEvent(new DispatchRunnable(11, this));
                        } else {
                            v.queueRenderTask("GlDispatcher");
                        }
                    } catch (Throwable e) {
                        pendingTasks.remove(entry);
                        CancellationException cancellation =
                                new CancellationException("The task was rejected, the scope was closed");
                        cancellation.initCause(e);
                        // Cancelling the context and then running the block on Dispatchers.IO lets
                        // the suspended coroutine resume and observe the cancellation rather than
                        // never resuming.
                        JobKt.cancel(context, cancellation);
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        dispatcher.dispatch(context, block);
                    }
                    return;
                }
            }
            // the view is gone or the scope is no longer active
            CancellationException cancellation =
                    new CancellationException("The task was rejected, the scope was closed");
            cancellation.initCause(null);
            JobKt.cancel(context, cancellation);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            dispatcher.dispatch(context, block);
        }
    }

    /**
     * Takes entries from the head until the queue is empty, rechecking the view and Job before
     * each one, so a scope that closes midway rejects only the remaining entries. Blocks run on
     * the calling thread while the lock is held, so a dispatch from another thread waits until the
     * drain ends.
     */
    public final void drainPendingTasks() {
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                PendingTask entry = (PendingTask) pendingTasks.remove(0);
                GlCoroutineScope holder = glViewHolder;
                Object surfaceView = holder.viewRef.get();
                boolean active = false;
                if (surfaceView != null) {
                    Job job2 = holder.getCoroutineContext().get(Job.Key);
                    active = true;
                    if (job2 != null) {
                        active = job2.isActive();
                    }
                }
                if (!active) {
                    CancellationException cancellation =
                            new CancellationException("The task was rejected, the scope was closed");
                    cancellation.initCause(null);
                    JobKt.cancel(entry.context, cancellation);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    dispatcher.dispatch(entry.context, entry.block);
                    continue;
                }
                entry.block.run();
            }
        }
    }

    @Override
    public final String toString() {
        return "GlCoroutineDispatcher";
    }
}
