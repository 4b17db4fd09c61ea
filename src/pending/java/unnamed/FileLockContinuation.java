/*
 * Resume state for SwitchDelegate.lockFileWithRetry: each resume stores the result and calls that
 * method again with this continuation.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileLockContinuation extends InterceptedContinuation {
    public Object result;
    public FileOutputStream stream;
    public long position;
    public int label;

    public FileLockContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object result) throws IOException {
        // OR with Integer.MIN_VALUE sets only the sign bit, keeping label's lower bits.
        this.label |= Integer.MIN_VALUE;
        this.result = result;
        return SwitchDelegate.lockFileWithRetry(null, this);
    }
}
