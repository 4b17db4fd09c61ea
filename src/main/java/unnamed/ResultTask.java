/*
 * Holds the one-time outcome of loading a Lottie composition, either a value or an error, and
 * hands it to registered callbacks. The outcome comes from a ready composition, from a callable
 * run at once on the calling thread, or from a callable run on a shared cached thread pool.
 * setResult accepts one outcome; on the main thread it notifies at once, otherwise it posts to a
 * main-looper handler. Listeners added after the outcome is known are called as they register.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResultTask {
    /**
     * Shared by all instances; the pool's threads come from TaskThreadFactory.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new TaskThreadFactory());
    public final LinkedHashSet failureListeners = new LinkedHashSet(1);
    public final LinkedHashSet successListeners = new LinkedHashSet(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile so an outcome set on a pool thread is seen by the main thread and by the add
     * methods.
     */
    public volatile OutcomeHolder result = null;

    public ResultTask(com.airbnb.lottie.LottieComposition composition) {
        setResult(new OutcomeHolder(composition));
    }

    public ResultTask(Callable callable, boolean z) {
        if (z) {
            try {
                setResult((OutcomeHolder) callable.call());
                return;
            } catch (Throwable th) {
                setResult(new OutcomeHolder(th));
                return;
            }
        }
        ExecutorService executorService = EXECUTOR;
        AsyncTaskFuture asyncTaskFuture = new AsyncTaskFuture(callable);
        // The future is given this task as owner before it is submitted.
        asyncTaskFuture.owner = this;
        executorService.execute(asyncTaskFuture);
    }

    public final synchronized void addFailureListener(ResultCallback6 listener) {
        OutcomeHolder outcomeHolder = this.result;
        if (outcomeHolder != null) {
            Throwable th = outcomeHolder.error;
            if (th != null) {
                listener.onResult(th);
            }
        }
        // Failure listeners live in the set named successListeners, and notifyListeners sends
        // errors to that same set, so errors reach the listeners added here; LinkedHashSet keeps
        // order and ignores a repeated listener.
        this.successListeners.add(listener);
    }

    public final synchronized void addSuccessListener(ResultCallback6 listener) {
        OutcomeHolder outcomeHolder = this.result;
        if (outcomeHolder != null) {
            com.airbnb.lottie.LottieComposition composition = outcomeHolder.value;
            if (composition != null) {
                listener.onResult(composition);
            }
        }
        // Likewise, success listeners are kept in failureListeners, the set notifyListeners walks
        // for a composition.
        this.failureListeners.add(listener);
    }

    public final void notifyListeners() {
        OutcomeHolder outcomeHolder = this.result;
        if (outcomeHolder == null) {
            return;
        }
        com.airbnb.lottie.LottieComposition composition = outcomeHolder.value;
        if (composition != null) {
            synchronized (this) {
                // Iterates a copy so a callback may add listeners without a
                // ConcurrentModificationException.
                Iterator it = new ArrayList(this.failureListeners).iterator();
                while (it.hasNext()) {
                    ((ResultCallback6) it.next()).onResult(composition);
                }
            }
            return;
        }
        Throwable th = outcomeHolder.error;
        synchronized (this) {
            ArrayList arrayList = new ArrayList(this.successListeners);
            // An error with no listener to receive it is only recorded through EventLogDedup.
            if (arrayList.isEmpty()) {
                EventLogDedup.recordUniqueTime("Lottie encountered an error but no failure listener was added:");
            } else {
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ((ResultCallback6) it2.next()).onResult(th);
                }
            }
        }
    }

    public final void setResult(OutcomeHolder outcomeHolder) {
        if (this.result == null) {
            this.result = outcomeHolder;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifyListeners();
                return;
            }
            this.handler.post(new DispatchRunnable(28, this));
            return;
        }
        // A second call is rejected through throwIllegalState; the first outcome stays.
        MultiFunctionAdapter.throwIllegalState("A task may only be set once.");
    }
}
