package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Single-method source of a ListenableFuture, so it can be given as a lambda.
 */
public interface FutureCallable {
    ListenableFuture call();
}
