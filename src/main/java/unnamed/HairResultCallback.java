package unnamed;

/**
 * Run when the hair progress sheet's last stage (to 100 %) has finished: kind 0 applies the hair
 * task's result on the page's presenter.
 */
public final class HairResultCallback implements Runnable {
    public final HairStyleFragment fragment;
    public final int kind;

    public HairResultCallback(HairStyleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.fragment.presenter instanceof HairStylePresenter) {
            this.fragment.presenter.applyResult();
        }
    }
}
