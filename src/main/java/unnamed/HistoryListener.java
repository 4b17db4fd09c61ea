package unnamed;

/**
 * The editor's side of the history list. Indexes count from the first state of the photo, 0.
 */
public interface HistoryListener {
    /** True when the step at index is on the undo stack and can be restored. */
    boolean handleKeyAction(int index);

    /** Brings the photo to the step at index; false when the editor is busy. */
    boolean handleAction(int index);
}
