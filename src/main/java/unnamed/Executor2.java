// Stand-in for WorkManager internals that VariantHolder case 19 (the task executor) names; nothing in the app creates that case.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread through the holder's handler (kind 1). */
public final class Executor2 implements Executor {
    public final int kind;
    public final VariantHolder holder;

    public Executor2(int kind, VariantHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) holder.secondary).post(command);
    }
}
