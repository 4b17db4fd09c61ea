// Stand-in for RxJava internals (CompletableCreate) that ImageRemovePresenter.destroy names.
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;

/**
 * A Completable whose work is the given on-subscribe (ImageRemovePresenter's cleanup, an
 * ImageRemoveHandler of mode 13, which has to be a CompletableOnSubscribe when it runs).
 */
public final class ActionCompletable extends Completable {
    public final Object source;

    public ActionCompletable(Object source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.create((CompletableOnSubscribe) source).subscribe(observer);
    }
}
