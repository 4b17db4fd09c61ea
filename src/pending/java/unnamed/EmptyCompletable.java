/*
 * Shared source that emits no value: subscribers get EmptyDisposable.INSTANCE and then onComplete
 * at once, and call() returns null.
 */
package unnamed;

public final class EmptyCompletable extends AbstractCompletable implements ScalarSource {
    public static final EmptyCompletable EMPTY;

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribe(Observer observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    static {
        EMPTY = new EmptyCompletable();
    }
}
