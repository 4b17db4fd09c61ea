// Stand-in for RxJava internals that VariantHolder case 18-20 (timeout) names; nothing in the app creates that case.
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/** Holds one disposable at a time; disposing it disposes the held one. */
public final class DisposableSlot extends AtomicReference<Disposable> implements Disposable {
    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
