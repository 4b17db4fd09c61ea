/*
 * Supplies the two hooks its base calls: applyFallback runs the FallbackFunction on the failure,
 * and complete sets the future to the result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ExceptionTransformFuture extends FallbackFutureBase {
  public ExceptionTransformFuture(ListenableFuture inputFuture, Class exceptionType, Object fallbackFunction) {
    super(inputFuture, exceptionType, fallbackFunction);
  }

  @Override
  public final Object applyFallback(Object function, Throwable th) {
      return ((FallbackFunction) function).apply(th);
  }

  @Override
  public final void complete(Object output) {
    set(output);
  }
}
