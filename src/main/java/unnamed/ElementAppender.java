// Stand-in for library internals that TaskWrapper's queue case names; nothing in the app creates that case.
package unnamed;

/**
 * Appends one element (an int value) to a queued input stream.
 */
public interface ElementAppender {
    void appendElement(QueueInputStream stream, int value);
}
