/*
 * Callback for an operation that reports a Disposable, completion or a Throwable.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

public interface ResultCallback7 {
    void onComplete();
    void onError(Throwable e);
    void onResult(Disposable value);
}
