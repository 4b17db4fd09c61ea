/*
 * Schedules one task on a main-looper handler that all instances share. schedule cancels any
 * pending post first. For a non-negative delay it then records the clock time and posts postTask,
 * logging an error if the post fails. cancel clears the recorded time and removes the post, and
 * subclasses supply runTask.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcl;

public abstract class DelayedPoster {
    public final AppContext appHost;
    public final SwitchTask postTask;
    public volatile long scheduledTime;
    public static volatile zzcl sharedHandler;

    public DelayedPoster(AppContext appContext) {
        AppContext appContext2;
        Preconditions.checkNotNull(appContext);
        this.appHost = appContext;
        appContext2 = appContext;
        this.postTask = new SwitchTask(27, this, appContext2, false);
    }

    public final void schedule(long j) {
        AppContext appContext;
        cancel();
        // A negative delay leaves the task cancelled without posting anything.
        if (j >= 0) {
            appContext = this.appHost;
            this.scheduledTime = appContext.getClock().currentTimeMillis();
            if (!getHandler().postDelayed(this.postTask, j)) {
                appContext.getLog().error.log(Long.valueOf(j), "Failed to schedule delayed post. time");
            }
        }
    }

    public final void cancel() {
        this.scheduledTime = 0L;
        getHandler().removeCallbacks(this.postTask);
    }

    public final Handler getHandler() {
        // The handler is created lazily with double-checked locking; because the field is
        // volatile, callers skip the class lock once it is set.
        if (sharedHandler != null) {
            return sharedHandler;
        }
        zzcl handler;
        synchronized (DelayedPoster.class) {
            if (sharedHandler == null) {
                sharedHandler = new zzcl(this.appHost.getContext().getMainLooper());
            }
            handler = sharedHandler;
        }
        return handler;
    }

    public abstract void runTask();
}
