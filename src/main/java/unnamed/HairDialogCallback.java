package unnamed;

/**
 * The hair style page's answers to its progress sheet's buttons. kind 0 (the sheet's
 * resultAnimator, its Pro item): opens the Pro page. kind 1 (pendingAnimator, its cancel button):
 * stops the running hair task as the back key does (HairStyleFragment.onBackPressed).
 */
public final class HairDialogCallback implements TaskJob {
    public final HairStyleFragment fragment;
    public final int kind;

    public HairDialogCallback(HairStyleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            AdDialogListener.openProPage(this.fragment, "HairProgress_ProUnlock");
        } else {
            this.fragment.onBackPressed();
        }
    }
}
