// Stand-in for Retrofit internals (the call whose callbacks run on an executor) that TaskRunnable cases 11 and 12 name; nothing in the app creates those cases.
package unnamed;

import okhttp3.Request;
import java.io.IOException;
import java.util.concurrent.Executor;

/** A call whose callbacks are delivered on the callback executor; everything else hands on to the delegate call. */
public final class ExecutorCall implements HttpCall {
    public final Executor callbackExecutor;
    public final HttpCall delegate;

    public ExecutorCall(Executor callbackExecutor, HttpCall delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(HttpCallback callback) {
        delegate.enqueue(callback);
    }

    @Override
    public HttpCall clone() {
        return new ExecutorCall(callbackExecutor, delegate.clone());
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public TypedValue2 execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }
}
