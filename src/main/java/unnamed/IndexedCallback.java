package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Error callback of the help preloading (kind 23): when the help items cannot be read, the page
 * opens at once through the pending timeout runnable (it runs its work at most once).
 */
public final class IndexedCallback implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable error) {
        Logger2.log("LocalHelpLoader", "help items not loaded: " + error);
        ((Runnable) target).run();
    }
}
