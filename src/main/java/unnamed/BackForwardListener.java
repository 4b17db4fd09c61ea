package unnamed;

/**
 * Told by BackForwardManager when an edit-history step is to be shown. handler is 0 for undo, 1
 * for redo and 2 for a jump to a row of the history list.
 */
public interface BackForwardListener {
    /** The step needs no new render (revision 1): it can be recorded at once. */
    void onCaptureSaved(int handler, ApplyCommand command);

    /** The step must be rendered first; it is recorded when the render is saved. */
    void onCaptureChanged(int handler, ApplyCommand command);

    /** The step was dropped (revision 2). */
    void onCaptureFailed(int handler);
}
