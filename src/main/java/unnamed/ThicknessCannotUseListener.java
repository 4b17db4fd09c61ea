package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.data.ResourceUtils;
import com.bravonex.pridavio.databinding.FragmentHslBinding;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Told when the disabled thickness slider (sbSecond) of a text style page is touched: 22 is the
 * text background page, 24 the text stroke page. Without a text it asks to add one (and selects
 * the text otherwise); with a text it asks to pick a colour first, which enables the slider.
 * Kind 1 is the HSL page's top bar (HslAdjustFragment): its reset button toggles the reset popup
 * (ResetRgbFragment2, type 1 = HSL, the current ground tab) and the popup's choice resets all or
 * the current ground's values (ActionDispatcher.onResetAll).
 * Kind 2 hears the collage background colour page's colour drop panel close
 * (ColorItemClickListener, the dropper item): the page redraws without the drop panel.
 */
public final class ThicknessCannotUseListener implements CannotUseListener, ClickAndProgressListener, ResetCallback, SliderListener, PlaybackListener {
    public final int kind;
    public final Object fragment;

    public ThicknessCannotUseListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCannotUse() {
        if (((BaseTextEditFragment) this.fragment).addTextOrPrompt()) {
            CommonUtils.showCenterToast(0, ResourceUtils.getString(R.string.selecte_text_color_first));
        }
    }

    @Override
    public final void onResetClick() {
        HslAdjustFragment hslFragment = (HslAdjustFragment) this.fragment;
        try {
            if (ClassHelper.isFragmentShown(hslFragment.host, ResetRgbFragment2.class)) {
                AppUtils3.removeFragmentByClass(hslFragment.host, ResetRgbFragment2.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("Reset_Type", 1);
                bundle.putInt("Ground_Type", hslFragment.binding.fhApplyCancelCantainer.groundContral.getCurrentGroundType());
                bundle.putBoolean("PropertyChanged", hslFragment.presenter.hasNonDefaultValues());
                ((ResetRgbFragment2) AppUtils3.addFragmentWithAnim(hslFragment.host, ResetRgbFragment2.class, R.id.full_fragment_container, 0, 0, 0, 0, bundle, false)).resetCallback = this;
            }
        } catch (Exception ignored) {
        }
        Analytics.logEvent(hslFragment.localeContext, "AdjustClick", "Reset");
    }

    /** The reset popup's choice: 0 resets every ground's HSL values, 1 the current ground's. */
    @Override
    public final void onReset(int type) {
        new ActionDispatcher(this.kind, this.fragment).onResetAll(type);
    }

    /** The HSL page has no before/after compare: the touch is not taken. */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    /** The HSL page hides the top bar's slider, so no value arrives here. */
    @Override
    public final void onAdjustValueChanged(int progress, boolean fromUser, int index) {
    }

    /**
     * Kind 20, the sticker panel's slider (StickerFragment's scroll view), as the background
     * panel's BackgroundScrollListener: the unlock offer stays above the panel and the editor's
     * backdrop takes the panel's background alpha.
     */
    @Override
    public void onHeightChanged(float currentHeight, float delta, int alpha) {
        if (kind != 20) {
            return;
        }
        StickerFragment stickerFragment = (StickerFragment) fragment;
        // Events that arrive after the binding is cleared are ignored.
        if (stickerFragment.binding == null) {
            return;
        }
        if (stickerFragment.hostActivity instanceof com.bravonex.pridavio.ui.activity.ImageEditActivity) {
            ((com.bravonex.pridavio.ui.activity.ImageEditActivity) stickerFragment.hostActivity).setUnlockContainerMargin(currentHeight);
            ((com.bravonex.pridavio.ui.activity.ImageEditActivity) stickerFragment.hostActivity).applyEditorMode(alpha, false);
        }
    }

    /** Kind 2: the drop panel closed with its last colour (already applied by its colour listener). */
    @Override
    public void onIndexChanged(int color) {
        ((CollageBgColorFragment) this.fragment).requestRender();
    }

    /** Kind 2: the drop panel finished. */
    @Override
    public void onFinished2() {
        ((CollageBgColorFragment) this.fragment).requestRender();
    }
}
