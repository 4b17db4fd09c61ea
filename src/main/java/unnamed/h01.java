// Stand-in for RxJava internals that ImageRemoveHandler's supertypes name (its obfuscated Function); nothing in the app creates that case.
package unnamed;

/** RxJava's Function under its shrunk name: ImageRemoveHandler's apply. */
public interface h01 extends io.reactivex.functions.Function<Object, Object> {
}
