/*
 * Error callback that disposes every held Disposable when an error is reported, going through the
 * handle array in order.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public final class DisposeHandlersOnCancel implements ErrorCallback {
    public final DisposableHandle[] handlers;

    public DisposeHandlersOnCancel(DisposableHandle[] handles) {
        this.handlers = handles;
    }

    public final void disposeHandlers() {
        for (DisposableHandle disposableHandle : this.handlers) {
            Disposable disposable = disposableHandle.handle;
            if (disposable == null) {
                // A handle without its Disposable throws through throwUninitializedProperty.
                // Handles earlier in the array are already disposed by then, and later ones are
                // not reached.
                ObjectsUtil.throwUninitializedProperty("handle");
                throw null;
            }
            disposable.dispose();
        }
    }

    @Override
    public final void onError(Throwable th) {
        disposeHandlers();
    }

    /**
     * Concatenating an array prints its identity, not the handles it contains.
     */
    public final String toString() { return "DisposeHandlersOnCancel[" + this.handlers + "]"; }
}
