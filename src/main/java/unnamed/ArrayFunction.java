// Stand-in for RxJava internals that MultiTypeHandler's zip case names (the single-array function of a zip); nothing in the app creates that case.
package unnamed;

/** A function of one value (RxJava's Function, without the checked exception). */
public interface ArrayFunction {
    Object apply(Object value);
}
