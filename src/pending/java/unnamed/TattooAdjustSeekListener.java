package unnamed;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

/**
 * Writes seek bar progress into the current tattoo's adjust property. Mode 0 passes it in the
 * first value slot, and other modes in the second.
 */
public final class TattooAdjustSeekListener implements SeekBarChangeListener {
    public final int mode;
    public final TattooEditAdjustFragment fragment;

    public TattooAdjustSeekListener(TattooEditAdjustFragment tattooEditAdjustFragment, int i) {
        this.mode = i;
        this.fragment = tattooEditAdjustFragment;
    }

    @Override
    public final void onProgressChanged(CustomSeekBar seekBar, int value, boolean fromUser) {
        int mode = this.mode;
        BaseMvpFragment tattooEditAdjustFragment = this.fragment;
        switch (mode) {
            case 0:
                // Only user changes are written; programmatic progress updates are ignored.
                if (fromUser) {
                    TattooEditAdjustPresenter presenter = (TattooEditAdjustPresenter) tattooEditAdjustFragment.mPresenter;
                    TattooItem tattooItem = presenter.getCurrentTattoo();
                    if (tattooItem != null) {
                        // Reads and writes editProperty.mAdjust through a property reference.
                        MutablePropertyRef property = new MutablePropertyRef(0, 12, TattooEditProperty.class, tattooItem.editProperty, "mAdjust",
                                "getAdjust()Lcom/bramerel/process/photographics/data/property/tattoo/EditProperty$Adjust;");
                        Object oldValue = property.get();
                        AdjustProperty newValue = AdjustProperty.copyDefault((AdjustProperty) oldValue, value, 0, 2);
                        // Writing and rendering are skipped when the new adjust value equals the
                        // old one, so unchanged progress triggers no render.
                        boolean unchanged = ObjectUtils.areEqual(oldValue, newValue);
                        if (!unchanged) {
                            property.set(newValue);
                        }
                        if (!unchanged) {
                            ((BaseEditFragment) presenter.mView).requestRender();
                        }
                    }
                }
                break;
            default:
                if (fromUser) {
                    TattooEditAdjustPresenter presenter = (TattooEditAdjustPresenter) tattooEditAdjustFragment.mPresenter;
                    TattooItem tattooItem = presenter.getCurrentTattoo();
                    if (tattooItem != null) {
                        MutablePropertyRef property = new MutablePropertyRef(0, 13, TattooEditProperty.class, tattooItem.editProperty, "mAdjust",
                                "getAdjust()Lcom/bramerel/process/photographics/data/property/tattoo/EditProperty$Adjust;");
                        Object oldValue = property.get();
                        AdjustProperty newValue = AdjustProperty.copyDefault((AdjustProperty) oldValue, 0, value, 1);
                        boolean unchanged = ObjectUtils.areEqual(oldValue, newValue);
                        if (!unchanged) {
                            property.set(newValue);
                        }
                        if (!unchanged) {
                            ((BaseEditFragment) presenter.mView).requestRender();
                        }
                    }
                }
                break;
        }
    }
}
