package unnamed;

/**
 * Work the cutout page defers: kind 0 closes the page once resumed, kind 1 selects the current
 * shape after the list's next layout, kind 2 shows the progress dialog again after a restore.
 */
public final class DragStateMachine implements Runnable {
    public final CutoutFragment fragment;
    public final int kind;

    public DragStateMachine(CutoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                AppUtils3.removeFragmentByClass(this.fragment.host, CutoutFragment.class);
                return;
            case 1:
                this.fragment.selectCurrentItem();
                return;
            default:
                this.fragment.setProgressDialogVisible(true);
        }
    }
}
