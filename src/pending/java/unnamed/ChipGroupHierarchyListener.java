/*
 * Keeps the chip group's selection tracker in step with the chips actually present. Each Chip
 * added directly to the group gets an id if it has none, is registered by id, is selected if
 * already checked, and gets an internal checked-change listener. A removed Chip loses that
 * listener and is dropped from both the id map and the selected-id set. Other children, or
 * children of another parent, skip this bookkeeping. Every event is then forwarded to the optional
 * delegate.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final ChipGroup chipGroup;
    public ViewGroup.OnHierarchyChangeListener delegate;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            // An id of -1 means none is set; a generated id is needed because chips are tracked by
            // id.
            if (child.getId() == -1) {
                WeakHashMap weakHashMap = AppearanceHelper.weakViewMap;
                child.setId(View.generateViewId());
            }
            ChipSelectionSubscriber chipSelectionSubscriber = chipGroup.h;
            Chip chip = (Chip) child;
            ((HashMap) chipSelectionSubscriber.upstream).put(chip.getId(), chip);
            if (chip.isChecked()) {
                chipSelectionSubscriber.selectChip(chip);
            }
            chip.setInternalOnCheckedChangeListener(new ImageEditorHolder(10, chipSelectionSubscriber));
        }
        // The delegate runs after the bookkeeping and for every child, so an outside listener
        // still sees all events.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        ChipGroup chipGroup = this.chipGroup;
        if (parent == chipGroup && (child instanceof Chip)) {
            ChipSelectionSubscriber chipSelectionSubscriber = chipGroup.h;
            Chip chip = (Chip) child;
            chipSelectionSubscriber.getClass();
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) chipSelectionSubscriber.upstream).remove(Integer.valueOf(chip.getId()));
            ((HashSet) chipSelectionSubscriber.selectedIds).remove(Integer.valueOf(chip.getId()));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
