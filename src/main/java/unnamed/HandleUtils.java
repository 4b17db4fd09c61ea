// Stand-in for RxJava DisposableHelper internals that SwitchTask case 9 names; nothing in the app creates that case.
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class HandleUtils {
    private HandleUtils() {
    }

    /** The slot holds the new subscription (when it can be disposed) in place of the old one. */
    public static void replace(DisposableSlot slot, Object handle) {
        if (handle instanceof Disposable) {
            DisposableHelper.replace(slot, (Disposable) handle);
        }
    }
}
