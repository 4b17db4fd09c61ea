package unnamed;

import android.os.Bundle;

/**
 * HSL adjustment panel for a picture-in-picture sticker. It edits gridItem.property.hslProperty
 * live and keeps a pre-edit copy in preAllProperty as the baseline.
 */
public final class ImagePipHslPresenter extends HslAdjustFragment {
    public EditableSticker item;

    @Override
    public boolean isModified() {
        // The panel counts as modified once the live HSL property no longer equals the copy taken
        // when editing began.
        return !this.preAllProperty.equals(this.gridItem.property.hslProperty);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt("mCurrentGroundType", this.groundType);
        // The pre-edit copy is saved so that after recreation the panel can still restore the
        // property that existed before editing.
        bundle.putSerializable("mPreAllProperty", this.preAllProperty);
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        this.item.setEnabledFlag(visibility);
        ((HslAdjustHost)this.host).requestRender();
    }

    @Override
    public void applyChanges(int maskIndex) {
        AbstractEditPresenter.postApplyOrCancelEvent(false);
        // Put back the property captured before editing, then close this panel
        this.gridItem.property.hslProperty = this.preAllProperty;
        HslAdjustFragment2 hslAdjustFragment2 = (HslAdjustFragment2)this.host;
        ((HslAdjustHost)hslAdjustFragment2).requestRender();
        ((FragmentRemover)hslAdjustFragment2).removeFragment(hslAdjustFragment2.getClass());
    }

    @Override
    public void loadProperties() {
        try {
            this.gridItem = this.item.gridItem;
            this.savedProperty = this.gridItem.property.hslProperty;
            // A clone is taken so that later edits to the live property leave the baseline
            // unchanged. If cloning throws, preAllProperty keeps its previous value.
            this.preAllProperty = this.savedProperty.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {}
    }

    @Override
    public void restoreState(Bundle bundle) {
        PipCollection pipCollection = this.editor.getEditingPip();
        // Without an editing pip, item would stay unset, so the panel closes before anything reads
        // it.
        if (pipCollection == null) {
            this.dismiss();
            Logger2.log("ImagePipHslPresenter", " editingGridItem == null");
            return;
        }
        this.item = pipCollection.getEditingItem();
        this.loadProperties();
        if (bundle != null) {
            this.groundType = bundle.getInt("mCurrentGroundType");
            // This must run after loadProperties so the saved baseline replaces the fresh clone
            // taken from the current, possibly edited, property.
            this.preAllProperty = (HslProperty)bundle.getSerializable("mPreAllProperty");
        }
        this.updateViews();
    }

    public ImagePipHslPresenter(BaseView baseMarker) {
        super(baseMarker);
    }
}
