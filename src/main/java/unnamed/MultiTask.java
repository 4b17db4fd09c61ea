// Stand-in for WorkManager internals that SwitchTask case 22 names; nothing in the app creates that case.
package unnamed;

import android.content.Context;

import java.util.UUID;

/** Sets a worker to run in the foreground; with no foreground service here it completes the future at once. */
public class MultiTask implements Runnable {
    public final ForegroundSetter setter;
    public final ResultFuture future;
    public final UUID id;
    public final ForegroundDetails info;
    public final Context context;
    public final int kind;

    public MultiTask(ForegroundSetter setter, ResultFuture future, UUID id, ForegroundDetails info, Context context, int kind) {
        this.setter = setter;
        this.future = future;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.set(null);
    }
}
