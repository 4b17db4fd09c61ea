// Small helpers over the served kotlinx.coroutines Job API (SuspendTaskRunner cases 12 and 14).
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class JobUtils {
    private JobUtils() {
    }

    /** Runs handler when job starts cancelling (at once when it already is). */
    public static DisposableHandle invokeOnCancelling(Job job, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(true, invokeImmediately, handler);
    }

    /** Cancels the Job of context, if it has one. */
    public static void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }
}
