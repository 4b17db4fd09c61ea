package unnamed;

/**
 * Work PipFragment defers until it is resumed: kind 2 closes the page after a return, kind 1
 * after a dismiss; both take the page off the host.
 */
public final class PipActionRunnable implements Runnable {
    public final PipFragment fragment;
    public final int kind;

    public PipActionRunnable(PipFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppUtils3.removeFragmentInstance(this.fragment.host, this.fragment);
    }
}
