/*
 * A Runnable with two modes chosen by the constructor. The no-argument form runs doWork and
 * reports success or the thrown error to a DispatchHolder it creates. The zaar form runs doOnLock
 * while b is locked and sends any RuntimeException as message 2 through a.e. The static
 * cancelWorkRecursively marks a work id and everything that depends on it in the database, then
 * stops the root id in the processor and notifies the listeners.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.internal.zaar;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BaseRunnable() {
        this.kind = 0;
        target = new DispatchHolder((byte) 0, 1);
    }

    public BaseRunnable(zaar target) {
        this.kind = 1;
        this.target = target;
    }

    public abstract void doWork();

    public abstract void doOnLock();

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                var holder = (DispatchHolder) target;
                try {
                    doWork();
                    // Success reports DispatchHolder.defaultTag. Any Throwable, Errors included,
                    // is wrapped in FailureResult4 instead, so it never escapes run.
                    holder.registerTarget(DispatchHolder.defaultTag);
                } catch (Throwable error) {
                    holder.registerTarget(new FailureResult4(error));
                }
                break;
            }
            default: {
                var holder = (zaar) target;
                holder.b.lock();
                try {
                    // An interrupted thread returns without calling doOnLock; Thread.interrupted
                    // also clears the flag, and finally still unlocks.
                    if (Thread.interrupted()) return;
                    doOnLock();
                } catch (RuntimeException e) {
                    holder.a.e.sendMessage(
                            holder.a.e.obtainMessage(2, e)
                    );
                } finally {
                    holder.b.unlock();
                }
                break;
            }
        }
    }

    // Cancels the given work and, transitively, all work that depends on it.
    public static void cancelWorkRecursively(final WorkContinuationImpl cont, final String id) {
        final WorkDatabase workDatabase = cont.workDatabase;
        final SettingsData workSpecDao = workDatabase.n();
        final TypedHolder2 dependencyDao = workDatabase.f();
        LinkedList<String> ids = new LinkedList<>();
        ids.add(id);
        // Breadth-first walk: each id's dependents are queued behind it, so A with dependent B,
        // which has dependent C, visits A, B, C. An id reached by two paths is processed again.
        while (!ids.isEmpty()) {
            final String id2 = ids.remove();
            final int state = workSpecDao.getState(id2);
            // Work in state 3 or 4 is left as it is; any other state is overwritten with 6.
            if (state != 3 && state != 4) {
                workSpecDao.setState(6, id2);
            }
            ids.addAll(dependencyDao.getDependentWorkIds(id2));
        }
        final WorkProcessor processor = cont.processor;
        synchronized (processor.lock) {
            Logger3.get().debug();
            // Only the root id is marked cancelled and interrupted in the processor; dependents
            // are changed only in the database.
            processor.cancelledIds.add(id);
            // Foreground work is looked up first and the enqueued map only if that misses; the
            // foreground service is stopped only when a foreground entry was removed.
            WorkRunner remove = (WorkRunner)processor.foregroundWorkMap.remove(id);
            final boolean b2 = remove != null;
            if (remove == null) {
                remove = (WorkRunner)processor.enqueuedWorkMap.remove(id);
            }
            WorkProcessor.interruptWork(id, remove);
            if (b2) {
                processor.stopSystemForegroundService();
            }
        }
        // Listeners hear only the root id, after the processor lock is released.
        final Iterator<ExecutionListener> iterator2 = ((List<ExecutionListener>) cont.listeners).iterator();
        while (iterator2.hasNext()) {
            iterator2.next().cancel(id);
        }
    }
}
