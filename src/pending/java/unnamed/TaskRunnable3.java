/*
 * Runnable that passes its stored scheduler and task to one of two static methods of wh when run:
 * taskType 0 goes to wh.b, and every other value goes to wh.c.
 */
package unnamed;

import com.bytedance.sdk.component.kj.pcc.wh;

public final class TaskRunnable3 implements Runnable {
    public final int taskType;
    public final wh scheduler;
    public final Runnable task;

    public TaskRunnable3(wh scheduler, Runnable runnable, int taskType) {
        this.taskType = taskType;
        this.scheduler = scheduler;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                wh.b(this.scheduler, this.task);
                return;
            default:
                wh.c(this.scheduler, this.task);
                return;
        }
    }
}
