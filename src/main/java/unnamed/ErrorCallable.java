package unnamed;

import java.util.concurrent.Callable;

/**
 * Gives the error an observable fails with (GoogleCloudUploadMapper: DeferredObservable kind 2).
 * Kind 1 is the only kind the code creates.
 */
public final class ErrorCallable implements Callable<Throwable> {
    public final int kind;
    public final Throwable error;

    public ErrorCallable(int kind, Throwable error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public Throwable call() {
        return error;
    }
}
