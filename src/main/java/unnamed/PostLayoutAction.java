package unnamed;

/**
 * The body-reshape screen's deferred steps, by kind: 0 after the first layout at a new screen
 * width (the preview is redrawn at its new size); 1 once both body models are there while the
 * download screen shows (the download screen goes and the bodies are detected again); 2 when a
 * model download failed while the download screen was still loading (the download screen goes).
 */
public final class PostLayoutAction implements Runnable {
    public final BodyAdjustFragment fragment;
    public final int kind;

    public PostLayoutAction(BodyAdjustFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (fragment.binding != null) {
                    fragment.requestRender();
                }
                return;
            case 1:
                removeLoadingScreen();
                fragment.presenter.onReload();
                return;
            default:
                removeLoadingScreen();
                return;
        }
    }

    private void removeLoadingScreen() {
        if (fragment.host != null) {
            AppUtils3.popBackStackToFragment(fragment.host, LoadingFragment.class);
        }
        fragment.networkState = null;
    }
}
