// Stand-in for RxJava internals that ImageRemoveHandler's supertypes name (its obfuscated Consumer); nothing in the app creates that case.
package unnamed;

/** RxJava's Consumer under its shrunk name: ImageRemoveHandler's accept. */
public interface js2 extends io.reactivex.functions.Consumer<Object> {
}
