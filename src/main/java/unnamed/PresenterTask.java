package unnamed;

/**
 * One Runnable type for several presenter tasks; taskId picks the static method called on
 * presenter.
 */
public final class PresenterTask implements Runnable {
    public final int taskId;
    public final com.vungle.ads.internal.presenter.r presenter;

    public PresenterTask(com.vungle.ads.internal.presenter.r presenter, int taskId) {
        this.taskId = taskId;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Ids 0 and 1 have their own methods; every other id falls back to d.
        switch (this.taskId) {
            case 0:
                com.vungle.ads.internal.presenter.r.c(presenter);
                return;
            case 1:
                com.vungle.ads.internal.presenter.r.e(presenter);
                return;
            default:
                com.vungle.ads.internal.presenter.r.d(presenter);
                return;
        }
    }
}
