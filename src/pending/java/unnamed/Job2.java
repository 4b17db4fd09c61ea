/*
 * Declares a cancellable job with state queries, cancellation with a cause, child attachment,
 * completion handlers that return a disposable handle, an explicit start, and a join that takes a
 * continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public interface Job2 extends CoroutineElement {

   boolean isActive();

   void cancel(CancellationException cause);

   CancellationException getCancellationCause();

   ChildAttachment attachChild(AttachableChild child);

   boolean isCancelled();

   Disposable3 addCompletionHandler(boolean onCancelling, boolean invokeImmediately, FunctionAdapter2 handler);

   Disposable3 addCompletionHandler(Function1 handler);

   boolean isCompleted();

   boolean start();

   Object join(InterceptedContinuation continuation);
}
