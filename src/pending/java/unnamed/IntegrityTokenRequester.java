/*
 * Starts an integrity token warm-up for the id carried by a WarmUpRequest and returns a Play
 * services Task. The client's logger records the call. A WarmUpTask runs on the client's task
 * runner and completes a TaskCompletionSource. An IndexedContinuation holding this requester and
 * the request is chained onto that source's task.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class IntegrityTokenRequester {
    public final IntegrityClient integrityClient;
    public final ValueHolder5 valueHolder;

    public IntegrityTokenRequester(IntegrityClient integrityClient, ValueHolder5 valueHolder) {
        this.integrityClient = integrityClient;
        this.valueHolder = valueHolder;
    }

    public final Task warmUpToken(final WarmUpRequest request) {
        final long id = request.id;
        if (TextUtils.isEmpty(null)) {
            final IntegrityClient integrityClient = this.integrityClient;
            Object[] args = {Long.valueOf(id)};
            // The id is boxed into the argument array to fill the %s placeholder.
            integrityClient.logger.info("warmUpIntegrityToken(%s)", args);
            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            integrityClient.taskRunner.run(new WarmUpTask(integrityClient, taskCompletionSource, id, taskCompletionSource), taskCompletionSource);
            // onSuccessTask runs the continuation only if the warm-up succeeds; a failed warm-up
            // fails the returned task with the same exception.
            return taskCompletionSource.getTask().onSuccessTask(new IndexedContinuation(8, this, request));
        }
        try {
            final long parseLong = Long.parseLong(null);
            final ValueHolder5 holder = this.valueHolder;
            return Tasks.forResult(new PreparedTokenProvider(holder, id, parseLong));
        } catch (NumberFormatException e) {
            return Tasks.forException(e);
        }
    }
}
