/*
 * Receives a push source's events: a Disposable at subscription, then values, and an error or
 * completion.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public interface Observer {
    public void onSubscribe(Disposable disposable);

    public void onNext(Object value);

    public void onError(Throwable error);

    public void onComplete();
}
