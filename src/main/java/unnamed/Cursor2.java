/*
 * Contract for a node cursor: check for more nodes, seek to an offset, and report the current
 * position.
 */
package unnamed;

public interface Cursor2 {
    boolean hasNext();

    CursorNode seek(long offset);

    long position();
}
