/*
 * Edits the HSL setting of the selected picture-in-picture item. initState finds the current
 * editable collection, takes its selected item and snapshots that item's HSL property so that
 * cancel can put it back. The snapshot and ground type survive recreation through saveState and
 * initState. isChanged compares the live HSL value with the snapshot. Every other method reads
 * item or the filter property, so initState must succeed before them.
 */
package unnamed;

import android.os.Bundle;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

public final class ImagePipHslPresenter extends HslAdjustPresenter {
    /**
     * Set only in initState, from the collection's selection; it stays null when there is no
     * editable collection.
     */
    public EditableSticker item;

    @Override
    public boolean isChanged() {
        return !this.mPreAllProperty.equals(this.mHslFilterProperty.groundProperty.hsl);
    }

    @Override
    public void saveState(Bundle bundle) {
        super.saveState(bundle);
        bundle.putInt("mCurrentGroundType", this.mCurrentGroundType);
        bundle.putSerializable("mPreAllProperty", this.mPreAllProperty);
    }

    public void onVisibilityChanged(boolean visibility) {
        this.item.setEnabledFlag(visibility);
        ((BaseFragment2) this.view).requestRender();
    }

    @Override
    public void cancel(int maskIndex) {
        AbstractEditPresenter.postApplyOrCancelEvent(false);
        // Put back the property captured before editing, then close this panel
        this.mHslFilterProperty.groundProperty.hsl = this.mPreAllProperty;
        BaseFragment2 hslAdjustFragment2 = (BaseFragment2) this.view;
        hslAdjustFragment2.requestRender();
        hslAdjustFragment2.closeFragment(hslAdjustFragment2.getClass());
    }

    @Override
    public void snapshotProperties() {
        try {
            this.mHslFilterProperty = this.item.filterProperty;
            HslProperty savedProperty = this.mHslFilterProperty.groundProperty.hsl;
            // A clone is kept so that later edits to the live property leave the snapshot
            // unchanged. If cloning throws, the exception is swallowed and mPreAllProperty keeps
            // its earlier value.
            this.mPreAllProperty = savedProperty.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {}
    }

    @Override
    public void initState(Bundle bundle) {
        PipCollection pipCollection = ((ContainerItem) ServiceState.getInstance(this.context).primary).getCurrentEditable();
        // With nothing being edited, the panel closes itself and returns before item is set.
        if (pipCollection == null) {
            ((BaseFragment2) this.view).closeFragment(this.view.getClass());
            Logger2.log("ImagePipHslPresenter", " editingGridItem == null");
            return;
        }
        this.item = pipCollection.getSelected();
        this.snapshotProperties();
        // A saved bundle overwrites the fresh snapshot. Cancel then restores the value from before
        // the first edit, not the already edited value read after recreation.
        if (bundle != null) {
            this.mCurrentGroundType = bundle.getInt("mCurrentGroundType");
            this.mPreAllProperty = (HslProperty)bundle.getSerializable("mPreAllProperty");
        }
        this.updateSelectedProperty();
    }

    public ImagePipHslPresenter(HslAdjustView baseMarker) {
        super(baseMarker);
    }
}
