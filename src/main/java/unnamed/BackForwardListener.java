package unnamed;

/**
 * Told by BackForwardManager when an edit-history step is to be shown. handler is 0 for undo, 1
 * for redo and 2 for a jump to a row of the history list.
 */
public interface BackForwardListener {
    /** The step's picture is saved (ContainerItem.mRevision 0): it is restored at once. */
    void onCaptureSaved(int handler, ApplyCommand command);

    /** The step's picture is still being saved (mRevision 1): it is restored when the save reports ("SaveState"). */
    void onCaptureChanged(int handler, ApplyCommand command);

    /** The step's picture could not be saved (mRevision 2). */
    void onCaptureFailed(int handler);
}
