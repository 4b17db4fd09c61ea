/*
 * Single-method callback that takes an element and a continuation and returns an untyped result.
 */
package unnamed;

public interface Emitter {
    Object emit(Object element, Continuation2 continuation);
}
