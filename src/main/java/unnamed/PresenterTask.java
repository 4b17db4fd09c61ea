/*
 * Runnable that runs one numbered step, either on a PresenterTaskTarget or through static methods
 * of class r. When a target is present it takes precedence and receives the id; otherwise the id
 * selects the static method, applied to the stored r instance.
 */
package unnamed;

public final class PresenterTask implements Runnable {
    public final int taskId;
    public final com.vungle.ads.internal.presenter.r presenter;
    /** The other presenters' steps (the remove tool's 2 to 4); null for the ads presenter's. */
    public final PresenterTaskTarget target;

    public PresenterTask(com.vungle.ads.internal.presenter.r presenter, int taskId) {
        this.taskId = taskId;
        this.presenter = presenter;
        this.target = null;
    }

    public PresenterTask(PresenterTaskTarget target, int taskId) {
        this.taskId = taskId;
        this.presenter = null;
        this.target = target;
    }

    @Override
    public final void run() {
        if (target != null) {
            target.runPresenterTask(taskId);
            return;
        }
        // Ids 0 and 1 map to r.c and r.e; every other id runs r.d.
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
