/*
 * Use-after-release check: once the volatile released flag is set, checkNotReleased reports
 * "Already released".
 */
package unnamed;

public final class ReleasableGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        if (!released) {
            return;
        }
        MultiFunctionAdapter.throwIllegalState("Already released");
    }
}
