/*
 * Chains an asynchronous step onto an input future. transform casts the function, applies it to
 * the input's value and rejects a null result; setResult then makes this future follow the
 * returned future through setFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncFunctionFuture extends AbstractFuture {
    public AsyncFunctionFuture(ListenableFuture input, Object function) {
        super(input, function);
    }

    @Override
    public final Object transform(Object functionObject, Object input) throws IOException {
        AsyncFunction function = (AsyncFunction)functionObject;
        ListenableFuture output = function.apply(input);
        ViewUtils.requireNonNullResult(output, function, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return output;
    }

    @Override
    public final void setResult(Object result) {
        ListenableFuture future = (ListenableFuture)result;
        this.setFuture(future);
    }




}
