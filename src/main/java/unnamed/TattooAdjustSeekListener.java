/*
 * Seek-bar listener for a tattoo adjust screen. On user changes only, it copies the selected
 * tattoo's ScaleValue with the new progress in the slot chosen by mode, stores it, and refreshes
 * the presenter's view if the value changed.
 */
package unnamed;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class TattooAdjustSeekListener implements SeekBarChangeListener {
    /**
     * 0 passes the progress as the first value to ScaleValue.copy, and any other mode passes it as
     * the second.
     */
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
                // Changes not made by the user are ignored.
                if (fromUser) {
                    AbstractTattooPresenter presenter = (AbstractTattooPresenter) tattooEditAdjustFragment.presenter;
                    TextSticker tattooItem = presenter.getSelectedItem();
                    // No selected tattoo means nothing changes.
                    if (tattooItem != null) {
                        // Reads and writes the tattoo's adjust value (textStyle.scale).
                        Object oldValue = tattooItem.textStyle.scale;
                        ScaleValue newValue = ScaleValue.copy((ScaleValue) oldValue, value, 0, 2);
                        // Intrinsics.areEqual compares null-safely with equals. An unchanged value
                        // skips both the write and the refresh, avoiding redundant redraws.
                        boolean unchanged = Intrinsics.areEqual(oldValue, newValue);
                        if (!unchanged) {
                            tattooItem.textStyle.scale = newValue;
                        }
                        if (!unchanged) {
                            ((BaseEditFragment) presenter.view).refreshView();
                        }
                    }
                }
                break;
            default:
                if (fromUser) {
                    AbstractTattooPresenter presenter = (AbstractTattooPresenter) tattooEditAdjustFragment.presenter;
                    TextSticker tattooItem = presenter.getSelectedItem();
                    if (tattooItem != null) {
                        Object oldValue = tattooItem.textStyle.scale;
                        // Same as mode 0, except the progress goes second and the flag is 1
                        // instead of 2.
                        ScaleValue newValue = ScaleValue.copy((ScaleValue) oldValue, 0, value, 1);
                        boolean unchanged = Intrinsics.areEqual(oldValue, newValue);
                        if (!unchanged) {
                            tattooItem.textStyle.scale = newValue;
                        }
                        if (!unchanged) {
                            ((BaseEditFragment) presenter.view).refreshView();
                        }
                    }
                }
                break;
        }
    }
}
