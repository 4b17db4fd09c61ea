/*
 * Coordinates two tasks, where next runs only as a fallback after first fails, and reports the
 * pair to an optional parent as if it were one task. The state ints for both tasks are kept under
 * lock: 3 at start and after clear, 1 on resume, 2 on pause from 1, 4 on success, and 5 on
 * failure. resume starts only first; onRequestFailed for first starts next, and only next's
 * failure reaches the parent. first and next are not set by the constructor and must be assigned
 * before any other call.
 */
package unnamed;

public final class RequestCoordinatorPair implements TaskCoordinator, PausableTask {
    public final Object lock;

    public volatile PausableTask first;

    public volatile PausableTask next;

    public final TaskCoordinator parent;

    /**
     * Both states start at 3, the same value clear restores; isStopped is true only while both are
     * 3.
     */
    public int firstState = 3;

    public int nextState = 3;

    public RequestCoordinatorPair(Object lock, TaskCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    /**
     * Pauses only tasks that are in state 1, moving them to 2, and leaves the others alone.
     */
    @Override
    public final void pause() {
        synchronized (this.lock){
            if (this.firstState == 1) {
                this.firstState = 2;
                this.first.pause();
            }

            if (this.nextState == 1) {
                this.nextState = 2;
                this.next.pause();
            }

        }
    }

    /**
     * Only first is resumed here; next is started through onRequestFailed. Calling again while
     * first is in state 1 does nothing.
     */
    @Override
    public final void resume() {
        synchronized (this.lock){
            if (this.firstState != 1) {
                this.firstState = 1;
                this.first.resume();
            }

        }
    }

    /**
     * first is always cleared, even if it is already at 3; next is cleared only when it is not
     * already at 3.
     */
    @Override
    public final void clear() {
        synchronized (this.lock){
            this.firstState = 3;
            this.first.clear();
            if (this.nextState != 3) {
                this.nextState = 3;
                this.next.clear();
            }

        }
    }

    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock){
            if (this.firstState != 1 && this.nextState != 1) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final boolean isStopped() {
        boolean result;
        synchronized (this.lock){
            if (this.firstState == 3 && this.nextState == 3) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    /**
     * True when either task is in state 4, the value set by onRequestSucceeded.
     */
    @Override
    public final boolean isPaused() {
        boolean result;
        synchronized (this.lock){
            if (this.firstState != 4 && this.nextState != 4) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Asks both tasks directly rather than reading the stored states; either one being ready is
     * enough.
     */
    @Override
    public final boolean isReady() {
        boolean result;
        synchronized (this.lock){
            if (!this.first.isReady() && !this.next.isReady()) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * The request argument is not consulted. The pair asks the parent on its own behalf, and with
     * no parent the answer is true.
     */
    @Override
    public final boolean canSetImage(PausableTask request) {
        synchronized (this.lock){
            TaskCoordinator parent = this.parent;
            return parent == null || parent.canSetImage(this);
        }
    }

    /**
     * Matches only another pair whose first and next each match pairwise.
     */
    @Override
    public final boolean isSameTask(PausableTask other) {
        boolean result = false;
        if (other instanceof RequestCoordinatorPair) {
            RequestCoordinatorPair pair = (RequestCoordinatorPair) other;
            if (this.first.isSameTask(pair.first)) {
                if (this.next.isSameTask(pair.next)) {
                    result = true;
                }
            }
        }

        return result;
    }


    /**
     * The parent is told of success from either task. It is also told when request matches neither
     * task, in which case no state changes.
     */
    @Override
    public final void onRequestSucceeded(PausableTask request) {
        synchronized (this.lock){
            if (request.equals(this.first)) {
                this.firstState = 4;
            } else if (request.equals(this.next)) {
                this.nextState = 4;
            }

            TaskCoordinator parent = this.parent;
            if (parent != null) {
                parent.onRequestSucceeded(this);
            }

        }
    }

    /**
     * Any request that is not next is treated as first failing. Example: first fails while next is
     * at 3, so next moves to 1 and is resumed, and the parent hears nothing until next itself
     * fails.
     */
    @Override
    public final void onRequestFailed(PausableTask request) {
        synchronized (this.lock){
            if (request.equals(this.next)) {
                this.nextState = 5;
                TaskCoordinator parent = this.parent;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }

            } else {
                // the first task failed, so start the next one
                this.firstState = 5;
                if (this.nextState != 1) {
                    this.nextState = 1;
                    this.next.resume();
                }

            }
        }
    }


    /**
     * Only first may notify a clear, and only when the parent, if there is one, allows it.
     */
    @Override
    public final boolean canNotifyCleared(PausableTask request) {
        boolean result = true;
        boolean parentAllows;
        synchronized (this.lock){
            TaskCoordinator parent = this.parent;
            if (parent != null) {
                parentAllows = parent.canNotifyCleared(this);
            } else {
                parentAllows = true;
            }

            if (!parentAllows || !request.equals(this.first)) {
                result = false;
            }

        }

        return result;
    }

    /**
     * While first has not failed, only first may report. Once first has failed, only next may
     * report, and only after next reaches state 4 or 5.
     */
    @Override
    public final boolean canNotifyStatusChanged(PausableTask task) {
        boolean result = false;
        synchronized (this.lock) {
            TaskCoordinator parent = this.parent;
            if (parent == null || parent.canNotifyStatusChanged(this)) {
                boolean valid;
                if (this.firstState != 5) {
                    valid = task.equals(this.first);
                } else if (task.equals(this.next)) {
                    valid = this.nextState == 4 || this.nextState == 5;
                } else {
                    valid = false;
                }
                if (valid) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Walks up through the parents to the top coordinator, or returns this pair when it has no
     * parent.
     */
    @Override
    public final TaskCoordinator getRoot() {
        TaskCoordinator root = this;
        synchronized (this.lock){
            TaskCoordinator parent = this.parent;
            if (parent != null) {
                root = parent.getRoot();
            }

            return root;
        }
    }
}
