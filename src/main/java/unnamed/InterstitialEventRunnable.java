// Stand-in for Google Mobile Ads internals that MultiRoleHolder cases 27 and the default name; nothing in the app creates those cases.
package unnamed;

public class InterstitialEventRunnable implements Runnable {
    public final MultiRoleHolder holder;
    public final int kind;

    public InterstitialEventRunnable(MultiRoleHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    /** Ads never fill, so there is no listener to tell. */
    @Override
    public void run() {
    }
}
