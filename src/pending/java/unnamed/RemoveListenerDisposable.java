/*
 * Cancel handle that links a task to its dispatcher. Cancel drops the task from the dispatcher's
 * queue, cancels and clears it if it is the task in progress, detaches this handle from the task,
 * and runs the task's onEnabledChanged hook once.
 */
package unnamed;

public final class RemoveListenerDisposable implements CancelHandle {
    public final TaskDispatcher owner;
    public final AbstractTask entry;

    public RemoveListenerDisposable(TaskDispatcher owner, AbstractTask entry) {
        this.owner = owner;
        this.entry = entry;
    }

    /**
     * Performs the cancellation operation including state management of the owner
     * and entry object.
     */
    @Override
    public final void cancel() {
        TaskDispatcher owner = this.owner;

        CharArrayDeque queue = owner.callbacks;
        AbstractTask entry = this.entry;
        queue.remove(entry);
        if (ObjectsUtil.areEqual(owner.inProgress, entry)) {
            entry.onCancelled();
            owner.inProgress = null;
        }

        entry.cancellables.remove(this);
        NoArgFunction runnable = entry.onEnabledChanged;
        if (runnable != null) {
            runnable.invoke();
        }

        // Cleared even when it was already null, so a second cancel does not run the hook again.
        entry.onEnabledChanged = null;
    }
}
