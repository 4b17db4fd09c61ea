/*
 * A coroutine continuation that is also a Runnable. When run, it calls DelaySupport.onTimeout with
 * its completion and then resumes itself with a TimeoutCancellationException that names the
 * timeout, for example "Timed out waiting for 500 ms". Its description adds the timeout to the
 * parent's text.
 */
package unnamed;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutCoroutine extends CoroutineContinuation implements Runnable {

    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, SuspendContinuation uCont) {
        super(uCont, uCont.getContext());
        this.timeMillis = timeMillis;
    }

    @Override
    public final String describe() {
        return super.describe() + "(timeMillis=" + timeMillis + ")";
    }

    @Override
    public final void run() {
        DelaySupport.onTimeout(completion);
        String msg = "Timed out waiting for " + timeMillis + " ms";
        resumeWithException(new TimeoutCancellationException(msg, this));
    }
}
