package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The picture-in-picture stickers that sit on one photo (GridImageItem) or on the collage
 * background (PipList), in drawing order, with one of them selected (-1: none).
 */
public interface PipCollection {
    void addAt(int index, EditableSticker pip);

    ArrayList copyPips();

    void clearSelection();

    void clear();

    void add(EditableSticker pip);

    BaseItem getAt(int index);

    int getSelectedIndex();

    int bringToFront(int index);

    int findPipAt(float x, float y);

    int size();

    EditableSticker removeAt(int index);

    boolean removeAllPips(LinkedList pips);

    boolean remove(EditableSticker pip);

    EditableSticker findSelected();

    EditableSticker getSelected();

    void selectLast();

    boolean isEmpty();

    void setPreviewPort(int width, int height);

    void setSelectedIndex(int index);

    // The same calls under the names the touch handlers use (TouchEditController, ElementTouchHandler).

    /** The number of pips (size()), as the pip screen's add entry counts them. */
    default int getCount() {
        return size();
    }

    /** The pip at the index (getAt). */
    default BaseItem getItemAt(int index) {
        return getAt(index);
    }

    /** As getItemAt. */
    default BaseItem getItem(int index) {
        return getAt(index);
    }

    /** The index of the pip under the preview point, or a negative value (findPipAt). */
    default int indexAt(float x, float y) {
        return findPipAt(x, y);
    }

    /** As indexAt. */
    default int findIndexAt(float x, float y) {
        return findPipAt(x, y);
    }

    /** The selected pip (getSelected). */
    default EditableSticker getCurrent() {
        return getSelected();
    }

    /** Selects the pip at the index (setSelectedIndex). */
    default void selectIndex(int index) {
        setSelectedIndex(index);
    }

    /** As selectIndex. */
    default void select(int index) {
        setSelectedIndex(index);
    }

    /** The size of the preview the pips are laid out in (setPreviewPort). */
    default void setLayoutSize(int width, int height) {
        setPreviewPort(width, height);
    }

    /** A copy of the pips (copyPips). */
    default ArrayList getStickers() {
        return copyPips();
    }

    /** A different pip was picked: it comes to the front and stays selected; its new index (bringToFront). */
    default int deselectIndex(int index) {
        return bringToFront(index);
    }

    /** After an item reset the selected pip is drawn again (marked dirty). */
    default void refresh() {
        EditableSticker selected = getSelected();
        if (selected != null) {
            selected.dirty = true;
        }
    }

    /** As getCurrent (GraphicTouchController's name). */
    default EditableSticker getSelectedSticker() {
        return getSelected();
    }

    // ImagePipAdjustPresenter's names for putting a pip back in the selected slot (as PipBlendPresenter does it).

    /** The slot the next pip goes to: the selected one (getSelectedIndex). */
    default int nextIndex() {
        return getSelectedIndex();
    }

    /** Frees the slot at the index (removeAt). */
    default void reserve(int index) {
        removeAt(index);
    }

    /** Puts the pip into the slot at the index (addAt). */
    default void put(int index, EditableSticker pip) {
        addAt(index, pip);
    }

    /** The pip being edited: the selected one (getSelected). */
    default EditableSticker getEditingSticker() {
        return getSelected();
    }
}
