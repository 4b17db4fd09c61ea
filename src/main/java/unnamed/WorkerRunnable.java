// Stand-in for WorkManager internals that SwitchTask case 22 names; nothing in the app creates that case.
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

/** A worker run: its result future, worker, spec, foreground setter and context. */
public class WorkerRunnable {
    public static final int TAG = 0;

    public ResultFuture resultFuture;
    public ListenableWorker worker;
    public WorkSpec spec;
    public ForegroundSetter foregroundSetter;
    public Context context;
}
