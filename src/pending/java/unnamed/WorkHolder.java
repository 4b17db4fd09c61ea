/*
 * Holds a single ComposedListener, set once at construction, and has no behaviour of its own.
 */
package unnamed;

public final class WorkHolder {
    public final ComposedListener source;

    public WorkHolder(ComposedListener source) {
        this.source = source;
    }
}
