/*
 * Contract for turning an arbitrary sequence object into an iterable of its elements.
 */
package unnamed;

public interface ElementsProvider {

    Iterable elementsOf(Object seq);
}
