package unnamed;

/**
 * Posted on EnhanceFragment's compare view once it is laid out (kind 2, the only one used): the
 * compare view's visibility saved before a re-creation comes back.
 */
public final class PostAction implements Runnable {
    public final EnhanceFragment fragment;
    public final boolean visible;
    public final int kind;

    public PostAction(EnhanceFragment fragment, boolean visible, int kind) {
        this.fragment = fragment;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ViewUtils.setVisible(this.fragment.compareView, this.visible);
    }
}
