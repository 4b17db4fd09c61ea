/*
 * Completion callback that passes the wait from one handle to the next handle of the same job, or
 * settles the job's state when no handle remains. It keeps the job, request context, current
 * handle and state it was built with, and never reports itself as cancelling.
 */
package unnamed;
import kotlinx.coroutines.Job;

public final class ResumeOnFailure extends BaseCallback {
  public final Job owner;
  public final RequestContext request;
  public final SessionHandle continuation;
  public final Object state;

  public ResumeOnFailure(
      Job owner, RequestContext request, SessionHandle continuation, Object state) {
    this.owner = owner;
    this.request = request;
    this.continuation = continuation;
    this.state = state;
  }

  @Override
  public final boolean isOnCancelling() {
    return false;
  }

  @Override
  public final void onComplete(Throwable th) {
    // Wait on the next handle if there is one; otherwise close the handlers,
    // look once more and finish with the final state.
    SessionHandle next = Job.nextHandle(continuation);
    Job job = owner;
    RequestContext requestContext = request;
    Object obj = state;
    boolean waiting = true;
    // A null handle skips tryWaitFor, and a handle that refuses the wait is treated the same as
    // having none.
    if (next == null || !job.tryWaitFor(requestContext, next, obj)) {
      requestContext.handlers.close(new ErrorCode(2), 2);
      SessionHandle nextAgain = Job.nextHandle(continuation);
      if (nextAgain == null || !job.tryWaitFor(requestContext, nextAgain, obj)) {
        waiting = false;
      }
      if (!waiting) {
        // The finalized state reaches afterCompletion only when the second lookup also finds
        // nothing to wait on.
        job.afterCompletion(job.finalizeState(requestContext, obj));
        return;
      }
      return;
    }
    return;
  }
}
