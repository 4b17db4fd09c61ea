package unnamed;

/**
 * The gallery screen's first-time help. Kind 0 (posted 3 s after the title is set while the screen
 * is not laid out yet) shows the help once the pager is drawn; kind 1 opens the help panel without
 * the open animation and remembers, per jump type, that it was shown. Kind 2 is the first-layout
 * check (root height changed, or 300 ms passed): the screen counts as laid out, and a pending hint
 * is shown now instead of after its 3 s delay.
 */
public final class GalleryHelpRunnable implements Runnable {
    public final GalleryFragment fragment;
    public final int kind;

    public GalleryHelpRunnable(GalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GalleryFragment fragment = this.fragment;
        if (fragment.binding == null || !fragment.isAdded()) {
            return;
        }
        if (this.kind == 2) {
            if (!fragment.isLaidOut) {
                fragment.isLaidOut = true;
                if (fragment.helpHintPending) {
                    fragment.helpHintPending = false;
                    fragment.showHelpOnLayout();
                }
            }
            return;
        }
        if (this.kind == 0) {
            // A hint already taken over by the layout check is not shown twice.
            if (fragment.helpHintPending) {
                fragment.helpHintPending = false;
                fragment.showHelpOnLayout();
            }
            return;
        }
        fragment.startCircularReveal(false);
        Preferences.putBoolean("HasShowedGalleryHelp_" + fragment.autoJumpType, true);
    }
}
