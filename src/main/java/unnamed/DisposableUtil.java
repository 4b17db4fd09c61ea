// Stand-in for RxJava internals that VariantHolder case 18-20 (timeout) names; nothing in the app creates that case.
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/** Puts a disposable into a slot, disposing the one it replaces (RxJava's DisposableHelper does it). */
public final class DisposableUtil {
    public static boolean replace(DisposableSlot slot, Disposable disposable) {
        return DisposableHelper.replace(slot, disposable);
    }
}
