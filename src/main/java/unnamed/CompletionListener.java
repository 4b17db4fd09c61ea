// Stand-in for RxJava internals that MultiTypeHandler's completable case names; nothing in the app creates that case.
package unnamed;

/** Told when a completable source completes (RxJava's CompletableObserver.onComplete). */
public interface CompletionListener {
    void onComplete();
}
