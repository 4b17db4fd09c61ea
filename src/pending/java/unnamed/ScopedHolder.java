package unnamed;

public final class ScopedHolder extends ScopeBase {

    public final Dispatcher lock;

    public ScopedHolder() {
        super(0);
        // Each holder creates its own lock once.
        this.lock = PathUtils2.createLock();
    }
}
