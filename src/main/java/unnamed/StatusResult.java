// Stand-in for AndroidX DataStore internals (its State) that ThrowableWrapper names; nothing in the app creates that state.
package unnamed;

/**
 * A data store's state, with the version it was read at; ThrowableWrapper is the final state
 * after a failure.
 */
public abstract class StatusResult {
    public final int version;

    protected StatusResult(int version) {
        this.version = version;
    }
}
