/*
 * Holds the ordered stickers of an edit session together with the index of the selected one,
 * serialised by Gson under the CPH_1 and CPH_2 names. List order doubles as stacking order:
 * findPipAt searches from the end, so later entries win where stickers overlap, and bringToFront
 * moves a sticker to the end and selects it. Most methods lock on the instance, while the
 * copy-on-write list lets loops run over a snapshot. selectedIndex is a bare number kept apart
 * from the list, so readers range-check it before use.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PipList implements PipCollection, Cloneable, Serializable {
    @SerializedName("CPH_1")
    private volatile List<EditableSticker> pips = new CopyOnWriteArrayList();
    @SerializedName("CPH_2")
    private int selectedIndex = -1;

    @Override // unnamed.PipCollection
    public final synchronized void addAt(int index, EditableSticker pip) {
        pips.add(index, pip);
    }

    @Override // unnamed.PipCollection
    public final synchronized ArrayList copyPips() {
        return new ArrayList(pips);
    }

    public final boolean hasUnfinishedPip() {
        synchronized (this) {
            for (EditableSticker pip : pips) {
                // A sticker whose name is not a valid file path counts as unfinished, and an empty
                // list reports false.
                if (!CommonUtilsKt.isValidFilePath(pip.name)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override // unnamed.PipCollection
    public final void clearSelection() {
        setSelectedIndex(-1);
    }

    @Override
    public final synchronized PipList clone() throws CloneNotSupportedException {
        // super.clone copies selectedIndex but would share the list, so the copy gets its own list
        // filled with each sticker's clone().
        PipList copy = (PipList) super.clone();
        copy.pips = new CopyOnWriteArrayList();
        for (EditableSticker pipState : pips) {
            EditableSticker pipItem = pipState.clone();
            copy.pips.add(pipItem);
        }
        return copy;
    }

    @Override // unnamed.PipCollection
    public final synchronized void clear() {
        pips.clear();
        selectedIndex = -1;
    }

    @Override // unnamed.PipCollection
    public final synchronized void add(EditableSticker pipItem) {
        pips.add(pipItem);
    }

    @Override // unnamed.PipCollection
    public final BaseItem getAt(int position) {
        synchronized (this) {
            // Out-of-range positions, including every position on an empty list, give null rather
            // than an exception.
            if (position >= 0 && position < pips.size()) {
                return pips.get(position);
            }
            return null;
        }
    }

    @Override // unnamed.PipCollection
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    @Override // unnamed.PipCollection
    public final synchronized int bringToFront(int position) {
        // Invalid positions are returned unchanged and the selection is left alone. Example: with
        // three stickers, bringToFront(0) moves the first to index 2, sets selectedIndex to 2 and
        // returns 2.
        if (pips.isEmpty() || position < 0 || position >= pips.size()) {
            return position;
        }
        EditableSticker s = pips.remove(position);
        pips.add(s);
        selectedIndex = pips.size() - 1;
        return selectedIndex;
    }

    @Override // unnamed.PipCollection
    public final int findPipAt(float x, float y) {
        synchronized (this) {
            // Scans from the last sticker down, so where stickers overlap, the one furthest along
            // the list wins (the place bringToFront puts it). -1 means the point hits none.
            for (int i = pips.size() - 1; i >= 0; i--) {
                if (GeometryUtils.containsPoint(x, y, pips.get(i).mDstPosition)) {
                    return i;
                }
            }
            return -1;
        }
    }

    /** The number of pips (size()). */
    public final int getCount() {
        return size();
    }

    @Override // unnamed.PipCollection
    public final synchronized int size() {
        return pips.size();
    }

    @Override // unnamed.PipCollection
    public final EditableSticker removeAt(int index) {
        synchronized (this) {
            // Out of range gives null. Otherwise the removed sticker is returned and selectedIndex
            // keeps its old value.
            if (index >= pips.size() || index < 0) {
                return null;
            }
            return pips.remove(index);
        }
    }

    @Override // unnamed.PipCollection
    public final synchronized boolean removeAllPips(LinkedList list) {
        return this.pips.removeAll(list);
    }

    @Override // unnamed.PipCollection
    public final boolean remove(EditableSticker pipItem) {
        return pips.remove(pipItem);
    }

    public final synchronized void releaseAll() {
        for (EditableSticker pip : pips) {
            // Calls recycle on each sticker but keeps it in the list, so the stickers stay
            // reachable through getAt.
            pip.recycle();
        }
    }

    @Override // unnamed.PipCollection
    public final EditableSticker findSelected() {
        synchronized (this) {
            int i = selectedIndex;
            // Unlike getSelected, an invalid index is not repaired here; it simply yields null.
            if (i >= 0 && i < pips.size()) {
                return pips.get(selectedIndex);
            }
            return null;
        }
    }

    @Override // unnamed.PipCollection
    public final synchronized EditableSticker getSelected() {
        int i = selectedIndex;
        if (i < 0 || i >= pips.size()) {
            // An invalid selection falls back to the last pip; an empty list has none (null), as
            // the callers test.
            Logger2.log("CanvasPipHost", "selectPipIndex 指针错误，selectPipIndex=" + selectedIndex + " PipList.size" + pips.size());
            selectLast();
        }
        return findSelected();
    }

    @Override // unnamed.PipCollection
    public final void selectLast() {
        // On an empty list this sets -1, the no-selection value.
        setSelectedIndex(size() - 1);
    }

    @Override // unnamed.PipCollection
    public final synchronized boolean isEmpty() {
        return pips.isEmpty();
    }

    public final synchronized void setContainerSize(int w, int h) {
        Iterator<EditableSticker> it = pips.iterator();
        while (it.hasNext()) {
            BaseItem pipItem = it.next();
            // Writes the container size straight into each item's fields, whereas setPreviewPort
            // below goes through each sticker's own method.
            pipItem.mDealContainerWidth = w;
            pipItem.mDealContainerHeight = h;
        }
    }

    @Override // unnamed.PipCollection
    public final synchronized void setPreviewPort(int width, int height) {
        for (EditableSticker pipItem : pips) {
            pipItem.setPreviewPort(width, height);
        }
    }

    @Override // unnamed.PipCollection
    public final synchronized void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /** The number of pips (size). */
    public final int getItemCount() {
        return size();
    }

    /** Whether the pip is one of this list's (EditTouchCallback: a deleted sticker of the collage background). */
    public final boolean containsPip(EditableSticker pip) {
        return pips.contains(pip);
    }
}
