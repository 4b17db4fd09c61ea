/*
 * A ViewModel that creates one Dispatcher at construction and holds it.
 */
package unnamed;

public final class ScopedHolder extends androidx.lifecycle.ViewModel {

    public final Dispatcher lock;

    public ScopedHolder() {
        super();
        this.lock = Collector.create();
    }
}
