/*
 * Callback that keeps a fixed reference to an ExpandFragment given at construction.
 */
package unnamed;

public final class SourceHolder extends BaseCallback {

    public final ExpandFragment source;

    public SourceHolder(ExpandFragment source) {
        this.source = source;
    }
}
