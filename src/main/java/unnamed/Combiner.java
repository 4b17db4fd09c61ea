/*
 * A two-argument function that combines two objects into one result.
 */
package unnamed;

public interface Combiner {
    Object apply(Object obj, Object obj2);
}
