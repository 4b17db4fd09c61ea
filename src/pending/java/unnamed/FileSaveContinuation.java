/*
 * Resume state for Checks.updateFileData: it stores the resumed result, sets label's top bit and
 * calls updateFileData again with this continuation.
 */
package unnamed;

import java.io.File;

public final class FileSaveContinuation extends Continuation22 {
    public File file;
    public Object result;
    public int label;

    public FileSaveContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets updateFileData tell a resumption apart from a fresh call; it
        // leaves the lower bits alone.
        this.label |= Integer.MIN_VALUE;
        return Checks.updateFileData(null, null, this);
    }
}
