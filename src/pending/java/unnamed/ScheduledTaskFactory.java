/*
 * Holds an executor, a task, an initial delay, a period and a unit. schedule wraps the task and
 * the given ImageEditorHolder in a ScheduledRunnable and submits it to mExecutor.scheduler. Mode 0
 * uses scheduleAtFixedRate with runnable flag 0; any other mode uses scheduleWithFixedDelay with
 * flag 2. Both paths return the resulting ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskFactory implements DelayedTaskScheduler {
    public final int mMode;

    public final Runnable mTask;

    public final ExecutorHolder mExecutor;

    public final long mInitialDelay;

    public final long mPeriod;

    public final TimeUnit mUnit;

    public ScheduledTaskFactory(ExecutorHolder executorHolder, Runnable runnable, long j, long j2, TimeUnit timeUnit, int i) {
        this.mMode = i;
        this.mExecutor = executorHolder;
        this.mTask = runnable;
        this.mInitialDelay = j;
        this.mPeriod = j2;
        this.mUnit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(ImageEditorHolder imageEditorHolder) {
        switch (mMode) {
            case 0:
                return mExecutor.scheduler.scheduleAtFixedRate(new ScheduledRunnable(mExecutor, mTask, imageEditorHolder, 0), mInitialDelay, mPeriod, mUnit);
            default:
                return mExecutor.scheduler.scheduleWithFixedDelay(new ScheduledRunnable(mExecutor, mTask, imageEditorHolder, 2), mInitialDelay, mPeriod, mUnit);
        }
    }
}
