/*
 * Runnable with two steps, chosen by type. With type 0 it passes a copy of itself, set to type 1,
 * to owner.b's execute. With any other type it calls owner.b with index minus one and count.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcun;

public final class ExecutorTask implements Runnable {
    public final zzcun owner;
    public final int type;
    public final int index;
    public final int count;

    /**
     * type comes last in the argument list, so callers pass index, count and then type.
     */
    public ExecutorTask(zzcun owner, int i, int i2, int i3) {
        this.type = i3;
        this.owner = owner;
        this.index = i;
        this.count = i2;
    }

    @Override
    public final void run() {
        int i = this.type;
        zzcun owner = this.owner;
        int i2 = this.count;
        int i3 = this.index;
        switch (i) {
            case 0:
                ExecutorTask executorTask = new ExecutorTask(owner, i3, i2, 1);
                owner.b.execute(executorTask);
                return;
            default:
                owner.b(i3 - 1, i2);
                return;
        }
    }
}
