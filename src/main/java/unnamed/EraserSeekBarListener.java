/*
 * Routes seek-bar and touch callbacks to a tattoo eraser fragment, and the constructor's mode
 * picks the behaviour. As a seek-bar listener it writes the new progress into the current
 * sticker's stroke settings through ValueClamper. It then updates either the fragment's brush size
 * or the eraser opacity and its ring. As a touch listener it shows the fragment's brush ring on
 * press and hides it on release. Each handler reads the fragment's fields at call time and throws
 * if the eraser handler or ring helper is not yet set.
 */
package unnamed;

import com.bravonex.pridavio.widget.seekbar.CustomSeekBar;

public final class EraserSeekBarListener implements DownActionListener, UpActionListener2, SeekBarChangeListener {
    public final int mode;
    public final TattooEditEraserFragment owner;

    public EraserSeekBarListener(TattooEditEraserFragment tattooEditEraserFragment, int i) {
        this.mode = i;
        this.owner = tattooEditEraserFragment;
    }

    // Mode 2 changes the brush size; every other mode changes the eraser opacity.
    @Override
    public final void onProgressChanged(CustomSeekBar customSeekBar, int i, boolean z) {
        // This stays null when there is no current sticker, which skips the stroke update but
        // still applies the size or opacity change to the fragment.
        StrokeSettings strokeSettings = null;
        TattooEditEraserFragment tattooEditEraserFragment = this.owner;
        switch (this.mode) {
            case 2:
                TextSticker sizeSticker = tattooEditEraserFragment.presenter.getCurrentSticker();
                if (sizeSticker != null) {
                    strokeSettings = sizeSticker.textStyle;
                }
                if (strokeSettings != null) {
                    // Here the progress goes in the second argument slot with 6 last, while the
                    // opacity branch puts it in the third slot with 5 last. ValueClamper decides
                    // what those slots mean.
                    strokeSettings.mEraser = ValueClamper.clamp(strokeSettings.mEraser, i, 0, false, 6);
                }
                tattooEditEraserFragment.onBrushSizeChanged(i);
                return;
            default:
                TextSticker textSticker = tattooEditEraserFragment.presenter.getCurrentSticker();
                if (textSticker != null) {
                    strokeSettings = textSticker.textStyle;
                }
                if (strokeSettings != null) {
                    strokeSettings.mEraser = ValueClamper.clamp(strokeSettings.mEraser, 0, i, false, 5);
                }
                BrushTouchHandler brushTouchHandler = tattooEditEraserFragment.mEraserHandler;
                if (brushTouchHandler == null) {
                    // If throwUninitialized ever returns, throw null still raises a
                    // NullPointerException, so this branch never continues.
                    ObjectsUtil.throwUninitialized("mEraserHandler");
                    throw null;
                } else {
                    // Progress is read as a percentage. At 40, f is 0.4, which gives brush opacity
                    // 0.6 and ring percent 0.8. At 100 the brush reaches opacity 0, while the ring
                    // only halves to 0.5.
                    float f = i / 100.0f;
                    brushTouchHandler.setBrushOpacity(1.0f - f);
                    BrushRingHolder storageConfigManager = tattooEditEraserFragment.mEraserPaintHelper;
                    if (storageConfigManager != null) {
                        storageConfigManager.setPercent(1.0f - (0.5f * f));
                        return;
                    } else {
                        ObjectsUtil.throwUninitialized("mEraserPaintHelper");
                        throw null;
                    }
                }
        }
    }

    @Override
    public final void onDownAction() {
        TattooEditEraserFragment tattooEditEraserFragment = this.owner;
        // Mode 0 and every other mode take the same action here, so the ring is shown on each
        // press.
        switch (this.mode) {
            case 0:
                BrushRingHolder storageConfigManager = tattooEditEraserFragment.mEraserPaintHelper;
                if (storageConfigManager != null) {
                    storageConfigManager.show(true);
                    return;
                } else {
                    ObjectsUtil.throwUninitialized("mEraserPaintHelper");
                    throw null;
                }
            default:
                BrushRingHolder paintHelper = tattooEditEraserFragment.mEraserPaintHelper;
                if (paintHelper != null) {
                    paintHelper.show(true);
                    return;
                } else {
                    ObjectsUtil.throwUninitialized("mEraserPaintHelper");
                    throw null;
                }
        }
    }

    @Override
    public final void onUpAction() {
        TattooEditEraserFragment tattooEditEraserFragment = this.owner;
        // In the same way, every mode hides the ring on release.
        switch (this.mode) {
            case 1:
                BrushRingHolder storageConfigManager = tattooEditEraserFragment.mEraserPaintHelper;
                if (storageConfigManager != null) {
                    storageConfigManager.show(false);
                    return;
                } else {
                    ObjectsUtil.throwUninitialized("mEraserPaintHelper");
                    throw null;
                }
            default:
                BrushRingHolder paintHelper = tattooEditEraserFragment.mEraserPaintHelper;
                if (paintHelper != null) {
                    paintHelper.show(false);
                    return;
                } else {
                    ObjectsUtil.throwUninitialized("mEraserPaintHelper");
                    throw null;
                }
        }
    }
}
