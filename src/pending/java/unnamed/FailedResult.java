/*
 * Result that marks an I/O failure: it holds no value, sets isFailure and keeps the exception.
 */
package unnamed;

import java.io.IOException;

public final class FailedResult extends ResultBase {

    public FailedResult(IOException exception) {
        super(null);
        this.isFailure = true;
        this.exception = exception;
    }
}
