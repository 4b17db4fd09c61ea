package unnamed;

/**
 * Runs after the face-reshape screen's first layout at a new orientation (0): the preview is
 * redrawn at its new size.
 */
public final class ConfigChangeRunnable implements Runnable {
    public final FaceAdjustFragment fragment;
    public final int kind;

    public ConfigChangeRunnable(FaceAdjustFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.requestRender();
        }
    }
}
