/*
 * RxJava SingleObserver that restates its error, subscribe and success callbacks with Object
 * results.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public interface ResultObserver extends SingleObserver {
    void onError(Throwable error);

    void onSubscribe(Disposable handle);

    void onSuccess(Object result);
}
