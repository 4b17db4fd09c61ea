// Stand-in for RxJava internals that ImageRemoveHandler's disposeAndComplete names (its obfuscated CompletableEmitter); nothing in the app creates that case.
package unnamed;

/** RxJava's CompletableEmitter under its shrunk name. */
public interface lu0 extends io.reactivex.CompletableEmitter {
}
