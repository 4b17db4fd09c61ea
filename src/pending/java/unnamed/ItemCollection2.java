package unnamed;

/**
 * Iterable items that can be tested for and found by ClassReference2.
 */
public interface ItemCollection2 extends Iterable, ListMarker {
    boolean isEmpty();

    boolean contains(ClassReference2 reference);

    Item find(ClassReference2 reference);
}
