/*
 * Base class for calls whose outcome goes to a TaskCompletionSource; subclasses do the work in
 * doExecute. Status failures become ApiException, and other failures are set directly.
 * trySetException leaves an already completed task unchanged.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zac;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskCompletionCall extends zac {
    public final TaskCompletionSource completionSource;

    public TaskCompletionCall(int i, TaskCompletionSource taskCompletionSource) {
        super(i);
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void a(Status status) {
        this.completionSource.trySetException(new ApiException(status));
    }

    @Override
    public final void b(Exception exc) {
        this.completionSource.trySetException(exc);
    }

    @Override
    public final void d(zabk zabk) throws DeadObjectException {
        // A DeadObjectException fails the task and is rethrown to the caller. Other
        // RemoteExceptions only fail the task, and runtime exceptions are set on the task as they
        // are.
        try {
            doExecute(zabk);
        } catch (DeadObjectException e) {
            a(zai.e(e));
            throw e;
        } catch (RemoteException e2) {
            a(zai.e(e2));
        } catch (RuntimeException e3) {
            this.completionSource.trySetException(e3);
        }
    }

    public abstract void doExecute(zabk zabk);
}
