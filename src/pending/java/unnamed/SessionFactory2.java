/*
 * Opens a Session from a data source and a long value; reset does nothing unless an implementation
 * overrides it.
 */
package unnamed;

public interface SessionFactory2 {
    default void reset() {
    }

    Session open(zb2 dataSource, long j);
}
