/*
 * Drives the adjust panel for the sticker being edited in a grid of stickers, and must be
 * initialised through init before use. init takes the grid's current editable and its editing
 * sticker, and seeds adjustItems and adjustSettings from that sticker's filterProperty. It then
 * keeps a snapshot of the sticker in mPrePipItem, read from the saved Bundle or made by clone.
 * Progress changes mark the sticker dirty and, when it no longer matches the snapshot, replay an
 * ApplyCommand into the "pip" history before notifying the view. Several methods dereference
 * mContainerItem without a null check.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.lifecycle.LifecycleOwner;

public final class ImagePipAdjustPresenter extends ImageAdjustPresenter {
    /**
     * The filterProperty of the edited sticker, and the single entry init puts into adjustItems.
     */
    public FilterProperty mEditingItem;
    /**
     * The baseline sticker that isMattingSupported compares against; saveState writes it and init
     * reads it back.
     */
    public EditableSticker mPrePipItem;
    public EditableSticker mContainerItem;
    /**
     * The grid returned by graphicItem.getCurrentEditable(); when it is null, init stops early and
     * leaves the sticker fields unset.
     */
    public PipCollection mEditingGridItem;

    public ImagePipAdjustPresenter(AdjustFragment fragment, LifecycleOwner dataSourceProvider) {
        super(fragment, dataSourceProvider);
    }

    @Override
    public final boolean isMattingSupported() {
        // Returns true whenever the live sticker is not isSameAs the snapshot, so it reports
        // whether the sticker has changed since the baseline.
        return !this.mContainerItem.isSameAs(this.mPrePipItem);
    }

    @Override
    public final void saveState(Bundle bundle) {
        super.saveState(bundle);
        // Stored under the same key that init reads, so a recreated presenter compares against the
        // same baseline.
        bundle.putSerializable("mPrePipItem", this.mPrePipItem);
    }

    @Override
    public final void onProgressChanged(int i) {
        EditableSticker containerItem = this.mContainerItem;
        // Set on every progress change; init clears it after seeding, so only later edits leave it
        // set.
        containerItem.dirty = true;
        AdjustResult groundProperty = containerItem.filterProperty.groundProperty;
        // An autoStrength or flash of 0 is rewritten to -1 (unset) before the change is recorded.
        if (groundProperty.autoStrength == 0) {
            groundProperty.autoStrength = -1;
        }
        if (groundProperty.flash == 0) {
            groundProperty.flash = -1;
        }
        // While the sticker still matches the snapshot, the view is refreshed but no history entry
        // is written.
        if (!isMattingSupported()) {
            notifyViewChanged();
            return;
        }
        int type = EditOpTags.ADJUST;
        try {
            // The ApplyCommand wraps the result of graphicItem.clone(), not the live graphicItem.
            ContainerItem item = this.graphicItem.clone();
            ApplyCommand command = new ApplyCommand(type, item);
            // Replayed on the history instance registered under the key "pip".
            BackForwardManager.getInstanceByKey("pip").replay(command);
        } catch (CloneNotSupportedException e) {
            // without a copy of the item no history entry is recorded
        }
        notifyViewChanged();
    }

    @Override
    public final boolean hasGraphicItem() {
        // Reports no graphic item, whatever the state.
        return false;
    }

    @Override
    public final void setMaskBitmap(Bitmap maskBitmap) {
        // Once the superclass has the mask, the progress control is enabled and the fragment is
        // refreshed.
        super.setMaskBitmap(maskBitmap);
        ((AdjustFragment) this.view).setProgressCanUse(true);
        ((BaseEditFragment) this.view).refresh();
    }

    @Override
    public final void onApplyResult(Bitmap bitmap, boolean z) {
        // The image is reloaded only when z is true and the bitmap fails ImageUtils.isBitmapValid;
        // in every other case nothing happens.
        if (z && !ImageUtils.isBitmapValid(bitmap)) {
            loadImageAsync();
        }
    }

    @Override
    public final void setMaskEnabled(boolean z) {
        // Flips the sticker's enabled flag and then refreshes the fragment so the change shows.
        this.mContainerItem.setEnabledFlag(z);
        ((BaseEditFragment) this.view).refresh();
    }

    @Override
    public final void notifyViewChanged() {
        // The superclass notification runs first, and then TaskRunnable4(7) is queued on the
        // fragment.
        super.notifyViewChanged();
        ViewRef view = this.view;
        ((BaseEditFragment) view).enqueue(new TaskRunnable4(7));
    }

    @Override
    public final void onItemSelected(int i) {
        // The selected index is ignored: every selection applies the matting result with 2 and
        // then notifies the view.
        applyMattingResult(2);
        notifyViewChanged();
    }

    @Override
    public final void applyMattingResult(int i) {
        // The argument is overwritten. The slot comes from nextIndex, is reserved, and then
        // receives the snapshot sticker, which is marked dirty first.
        i = this.mEditingGridItem.nextIndex();
        this.mEditingGridItem.reserve(i);
        EditableSticker editableSticker = this.mPrePipItem;
        editableSticker.dirty = true;
        this.mEditingGridItem.put(i, editableSticker);
    }

    @Override
    public final void onNoItemSelected() {
        super.onNoItemSelected();
        // After the superclass handles the deselection, the state of serviceState.primary is
        // copied into secondaryGraphicItem with mode 2, and the fragment is refreshed.
        MediaMetadataUtils.copyItemState((ContainerItem) serviceState.primary, secondaryGraphicItem, 2);
        ((BaseEditFragment) this.view).refresh();
    }

    @Override
    public final boolean hasChanges() {
        // Any non-zero convex or vignette, or non-default property, counts as a change. With no
        // container the list is empty and the result is false.
        Iterator it = getAdjustItems().iterator();
        while (it.hasNext()) {
            FilterProperty filterProperty = (FilterProperty) it.next();
            if (filterProperty.groundProperty.convex != 0) {
                return true;
            }
            if (filterProperty.groundProperty.vignette != 0) {
                return true;
            }
            // Any one of the three property layers being non-default is enough to count as a
            // change.
            if (!(filterProperty.groundProperty.isDefault() && filterProperty.backgroundProperty.isDefault() && filterProperty.foregroundProperty.isDefault())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ArrayList getAdjustItems() {
        ArrayList arrayList = new ArrayList();
        // Reached before init has run, or when init returned early because there was no grid.
        if (this.mContainerItem == null) {
            Logger2.log("ImageAdjustPresenter", "mContainerItem.getEditingGridItem() == null ");
            return arrayList;
        }
        arrayList.add(this.mContainerItem.filterProperty);
        return arrayList;
    }

    @Override
    public final void selectLastItem() {
    }

    @Override
    public final String getPresenterName() {
        return "ImageAdjustPresenter";
    }

    @Override
    public final void resetAdjust() {
        // All three layers of each item are reset before buildItems rebuilds the list, so the
        // rebuilt list reads the reset values.
        Iterator it = getAdjustItems().iterator();
        while (it.hasNext()) {
            FilterProperty filterProperty = (FilterProperty) it.next();
            filterProperty.foregroundProperty.reset();
            filterProperty.backgroundProperty.reset();
            filterProperty.groundProperty.reset();
        }
        buildItems();
        ((BaseEditFragment) this.view).refresh();
    }

    @Override
    public final void setupPreProperty() {
        // The snapshot is a clone of the live sticker taken at this moment.
        this.mPrePipItem = this.mContainerItem.clone();
    }

    @Override
    public final void init(Bundle bundle) {
        this.mEditingGridItem = this.graphicItem.getCurrentEditable();
        // With no grid, the view is notified and init stops, so the adjust lists and the snapshot
        // are not set up.
        if (this.mEditingGridItem == null) {
            Logger2.log("ImagePipAdjustPresenter", " editingGridItem == null");
            notifyViewChanged();
            return;
        }
        this.mContainerItem = this.mEditingGridItem.getEditingSticker();
        this.mEditingItem = this.mContainerItem.filterProperty;
        this.adjustItems = new ArrayList();
        this.adjustItems.add(this.mEditingItem);
        // adjustSettings is cleared first so that it holds only this sticker's groundProperty.
        this.adjustSettings.clear();
        this.adjustSettings.add(this.mEditingItem.groundProperty);
        // Cleared after seeding so that setup does not count as an edit.
        this.mContainerItem.dirty = false;
        ((BaseEditFragment) this.view).refresh();
        // A saved Bundle restores the earlier baseline; without one, a fresh clone is taken.
        if (bundle != null) {
            this.mPrePipItem = (EditableSticker) bundle.getSerializable("mPrePipItem");
        } else {
            setupPreProperty();
        }
        // If the Bundle had no snapshot, the snapshot falls back to the live sticker object
        // itself.
        if (this.mPrePipItem == null) {
            this.mPrePipItem = this.mContainerItem;
        }
        refreshAdjustList();
    }
}
