package unnamed;

import java.util.List;

/**
 * One undo step of the remove tool's brush (ImageRemovePresenter.pushUndoState): the strokes
 * drawn since the last step and whether they added to the mask (false: erased).
 */
public final class RemoveRecord {
    public final List items;
    public final boolean added;

    public RemoveRecord(List items, boolean added) {
        this.items = items;
        this.added = added;
    }
}
