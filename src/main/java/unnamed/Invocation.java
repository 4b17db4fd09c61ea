/*
 * Pairs a BackgroundTask with its arguments; the varargs array is stored as passed, not copied.
 */
package unnamed;

public final class Invocation {
    public final BackgroundTask method;
    public final Object[] args;

    public Invocation(BackgroundTask backgroundTask, Object ... args) {
        this.method = backgroundTask;
        this.args = args;
    }
}
