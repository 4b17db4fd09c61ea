// Stand-in for RxJava Observer internals that TaskWrapper's observer case names; nothing in the app creates that case.
package unnamed;

/**
 * An observer of a stream: RxJava's Observer under the name the code uses.
 */
public interface StreamObserver extends io.reactivex.Observer<Object> {
}
