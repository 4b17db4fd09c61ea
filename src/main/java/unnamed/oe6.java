// Stand-in for RxJava internals that ImageRemoveHandler case b names (its obfuscated SingleEmitter); nothing in the app creates that case.
package unnamed;

/** RxJava's SingleEmitter under its shrunk name. */
public interface oe6 extends io.reactivex.SingleEmitter<Object> {
}
