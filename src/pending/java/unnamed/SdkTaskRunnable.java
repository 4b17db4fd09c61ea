/*
 * Runnable that applies one static method of class m to the stored instance, chosen by taskId: 0
 * runs m.d, 1 runs m.e and any other id runs m.b.
 */
package unnamed;

public final class SdkTaskRunnable implements Runnable {
    public final int taskId;
    public final com.applovin.impl.sdk.m task;

    public SdkTaskRunnable(com.applovin.impl.sdk.m task, int taskId) {
        this.taskId = taskId;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                com.applovin.impl.sdk.m.d(task);
                return;
            case 1:
                com.applovin.impl.sdk.m.e(task);
                return;
            default:
                com.applovin.impl.sdk.m.b(task);
                return;
        }
    }
}
