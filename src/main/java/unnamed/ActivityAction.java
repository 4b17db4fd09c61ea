package unnamed;

/**
 * A step the edit screen runs on its UI thread, chosen by kind. Kind 3 ends the picture load the
 * editor's GL load task (TaskRunner2 kind 24) started: the loading indicator goes and the surface
 * draws one frame with the new texture.
 */
public final class ActivityAction implements Runnable {
    public final ImageBaseEditActivity activity;
    public final boolean flag;
    public final int kind;

    public ActivityAction(ImageBaseEditActivity activity, boolean flag, int kind) {
        this.activity = activity;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                activity.setLoadingState(false);
                activity.requestSurfaceRender();
                return;
            default:
                return;
        }
    }
}
