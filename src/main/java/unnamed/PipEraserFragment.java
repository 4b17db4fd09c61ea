/*
 * Runs an eraser panel that paints strokes onto a sticker's mask in eraser or reverse mode, with
 * undo, redo, brush width and feathering sliders. onViewCreated builds a BrushTouchHandler over
 * the touch control view, hands it the presenter's mask bitmap and replays strokes saved on
 * PipEraserPresenter for the same sticker. The mode buttons set the handler's stroke style and the
 * presenter's touch mode. Each history change refreshes the undo and redo buttons and the unlock
 * element for item 21. Apply passes the rendered mask, and whether any strokes exist, to the
 * presenter; cancel or back discards the edit through the presenter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.UnlockBean;
import com.bravonex.pridavio.databinding.LayoutCutoutEraserBinding;
import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;

import java.util.ArrayList;

import lornenor.pictureeditor.photoeditor.R;

public class PipEraserFragment extends BaseEditFragment<LayoutCutoutEraserBinding, PipEraserFragment, PipEraserPresenter> implements View.OnClickListener {
    /**
     * Overlay holder for the ring that previews the brush size; it is built over container in
     * onViewCreated and resized in updateBrushWidth.
     */
    public BrushRingHolder ringHolder;
    /**
     * Rounded background that marks whichever of the eraser and reverse buttons is active;
     * onViewCreated sets its corners to 8 dp.
     */
    public RoundedCornerDrawable cornerDrawable;
    /**
     * Owns the stroke lists (strokeState) and the mask renderer (strokeRenderer); it is null until
     * onViewCreated, so switchMode, updateHistoryButtons and onClick depend on that method having
     * run.
     */
    public BrushTouchHandler touchHandler;
    /**
     * Full-size overlay that onViewCreated adds to controlRootView and removeFragment removes
     * again.
     */
    public FrameLayout container;

    /** After a stroke: the undo/redo buttons and the unlock element follow the strokes (= updateHistoryButtons). */
    public final void resetEraser() {
        updateHistoryButtons();
    }

    /** The presenter's preview state: the edited picture is shown or hidden (= setPreviewVisible). */
    public final void onDirtyChanged(boolean visible) {
        setPreviewVisible(visible);
    }

    /**
     * Reads every control state from touchHandler, so it must run after any change to the stroke
     * lists. Redo is enabled only when redoStrokes is non-null and non-empty, and undo only when
     * the handler reports strokes.
     */
    public final void updateHistoryButtons() {
        View imgRedo = ((LayoutCutoutEraserBinding) this.binding).imgRedo;
        ArrayList redoStrokes = this.touchHandler.strokeState.redoStrokes;
        imgRedo.setEnabled(redoStrokes != null && redoStrokes.size() > 0);
        ((LayoutCutoutEraserBinding) this.binding).imgUndo.setEnabled(this.touchHandler.hasStrokes());
        boolean hasStrokes = this.touchHandler.hasStrokes();
        // The unlock element for item 21 gets UnlockBean(2) while strokes exist and UnlockBean(0)
        // otherwise; onBackPressed also resets it to 0.
        int i = 0;
        if (hasStrokes) {
            i = 2;
        }
        applyItemElement(21, new UnlockBean(i));
    }

    @Override
    public final int getContentHeight() {
        // getDimension returns pixels as a float, and the cast truncates them, so 180.75 becomes
        // 180.
        return (int) this.localeContext.getResources().getDimension(R.dimen.default_fragment_bottomheight);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgEraser) {
            switchMode(true);
        } else if (id == R.id.imgReverse) {
            switchMode(false);
        } else if (id == R.id.iv_btn_apply) {
            // While the unlock view is showing, a tap on apply only closes that view; the edit is
            // applied on a later tap.
            if (this.hostActivity.isUnlockShowing()) {
                this.hostActivity.clearUnlockView();
                return;
            }
            PipEraserPresenter presenter = (PipEraserPresenter) this.presenter;
            MaskHistory maskHistory = this.touchHandler.strokeRenderer;
            // Pending strokes are dropped before the mask is handed over, so the presenter gets
            // resultBitmap as rendered so far; the second argument tells it whether any stroke was
            // made.
            ArrayList list = (ArrayList) maskHistory.pendingStrokes;
            if (list != null) {
                list.clear();
            }
            presenter.setMask(maskHistory.resultBitmap, this.touchHandler.hasStrokes());
            ((PipEraserPresenter) this.presenter).finishEdit(21);
        } else if (id == R.id.iv_btn_cancel) {
            onBackPressed();
        } else if (id == R.id.imgRedo) {
            // Undo and redo taps are ignored while the host's loading indicator is visible.
            if (!this.hostActivity.isLoadingVisible()) {
                this.touchHandler.redo();
            }
        } else if (id == R.id.imgUndo) {
            if (!this.hostActivity.isLoadingVisible()) {
                this.touchHandler.undo();
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Cancels item 21 through the presenter and clears its unlock element; returning true
        // marks the back press as handled.
        this.presenter.onCancel(21);
        applyItemElement(21, new UnlockBean(0));
        return true;
    }

    @Override
    public final PresenterView createPresenter(BaseMvpFragment fragment) {
        PipEraserPresenter presenter = new PipEraserPresenter(this);
        // A new presenter starts with no mask and with touch locked on its view. That view field
        // is cast to this fragment type, so the presenter must have been created with a
        // PipEraserFragment.
        presenter.hasMask = false;
        presenter.busListener = new ViewCallbackDispatcher(presenter, 9);
        ((PipEraserFragment) presenter.view).setTouchLocked(true);
        return presenter;
    }

    @Override
    public final HasRootView createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return LayoutCutoutEraserBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The handler must exist before switchMode, updateHistoryButtons and restoreSavedMask run
        // further down, since each of them reads its fields; switchHandler registers it under slot
        // 2 of the touch control view.
        this.touchHandler = new BrushTouchHandler(this.host, this.touchControlView);
        this.touchControlView.switchHandler(2, this.touchHandler);
        this.container = new FrameLayout(this.localeContext);
        ((android.view.ViewGroup) this.controlRootView).addView(this.container, -1, -1);
        // Both sliders are set to 30 before any listener is attached below, so no listener sees
        // these values; onViewStateRestored later applies brush width and opacity from them.
        this.ringHolder = new BrushRingHolder(this.container, false);
        ((LayoutCutoutEraserBinding) this.binding).progressBrushWidth.setProgress(30);
        ((LayoutCutoutEraserBinding) this.binding).progressFeatheringWidth.setProgress(30);
        this.ringHolder.setPercent(0.85f);
        this.cornerDrawable = new RoundedCornerDrawable(872415231);
        // Converts 8 dp to pixels and uses it for all four corner radii of the highlight drawable.
        float k = DensityUtils.dpToPx(this.host, 8.0f);
        RoundedCornerDrawable roundedCornerDrawable = this.cornerDrawable;
        roundedCornerDrawable.setCornerRadii(k, k, k, k);
        updateHistoryButtons();
        DefaultBottomTablView defaultBottomTablView = ((LayoutCutoutEraserBinding) this.binding).lceApplyCancelCantainer.bottomTab;
        // The bottom tab bar gets updateTabVisibility(1), no indicator, and the eraser label on
        // tab 0.
        defaultBottomTablView.updateTabVisibility(1);
        defaultBottomTablView.hideIndicator();
        defaultBottomTablView.setTabText(0, this.localeContext.getString(R.string.bottom_navigation_edit_eraser));
        ((LayoutCutoutEraserBinding) this.binding).imgEraser.setOnClickListener(this);
        ((LayoutCutoutEraserBinding) this.binding).imgReverse.setOnClickListener(this);
        ((LayoutCutoutEraserBinding) this.binding).lceApplyCancelCantainer.ivBtnApply.setOnClickListener(this);
        ((LayoutCutoutEraserBinding) this.binding).lceApplyCancelCantainer.ivBtnCancel.setOnClickListener(this);
        ((LayoutCutoutEraserBinding) this.binding).imgRedo.setOnClickListener(this);
        ((LayoutCutoutEraserBinding) this.binding).imgUndo.setOnClickListener(this);
        this.binding.progressFeatheringWidth.setGradientColorPair(this.localeContext.getColor(R.color.white), this.localeContext.getColor(R.color.white));
        ((LayoutCutoutEraserBinding) this.binding).progressFeatheringWidth.setProgressBackgroundColorRes(R.color.translucent_white);
        this.binding.progressBrushWidth.setGradientColorPair(this.localeContext.getColor(R.color.white), this.localeContext.getColor(R.color.white));
        ((LayoutCutoutEraserBinding) this.binding).progressBrushWidth.setProgressBackgroundColorRes(R.color.translucent_white);
        ((LayoutCutoutEraserBinding) this.binding).progressFeatheringWidth.setNeedShowShadow(false);
        ((LayoutCutoutEraserBinding) this.binding).progressBrushWidth.setNeedShowShadow(false);
        // The second argument tells each PipEraserSeekBarListener which slider and event it
        // serves: 0 and 1 are brush-width down and up, 2 and 3 are feathering down and up, and 4
        // and 5 are the progress changes of brush width and feathering.
        this.binding.progressBrushWidth.setDownActionListener(new PipEraserSeekBarListener(this, 0));
        this.binding.progressBrushWidth.setUpActionListener(new PipEraserSeekBarListener(this, 1));
        this.binding.progressFeatheringWidth.setDownActionListener(new PipEraserSeekBarListener(this, 2));
        this.binding.progressFeatheringWidth.setUpActionListener(new PipEraserSeekBarListener(this, 3));
        this.binding.progressBrushWidth.setOnSeekBarChangeListener(new PipEraserSeekBarListener(this, 4));
        this.binding.progressFeatheringWidth.setOnSeekBarChangeListener(new PipEraserSeekBarListener(this, 5));
        this.touchControlView.setEditPropertyChangeListener(new EditGestureListener(this, 8));
        // The panel opens in eraser mode.
        switchMode(true);
        BrushTouchHandler brushTouchHandler = this.touchHandler;
        PipEraserPresenter pipEraserPresenter = (PipEraserPresenter) this.presenter;
        // A mask is created only when the presenter's bitmap is missing or invalid, so a mask left
        // from an earlier visit is reused; the mask must exist before the handler draws on it.
        if (!ImageUtils.isBitmapValid(pipEraserPresenter.maskBitmap)) {
            pipEraserPresenter.createMaskBitmap();
        }
        brushTouchHandler.setSourceBitmap(pipEraserPresenter.maskBitmap);
        // Replays any saved strokes for the same sticker on top of that mask.
        restoreSavedMask();
    }

    /**
     * z true selects eraser mode and false selects reverse mode. The active button gets the
     * rounded background and a -1 color filter; the other gets no background and a 0 filter.
     */
    public final void switchMode(boolean z) {
        ((LayoutCutoutEraserBinding) this.binding).imgEraser.setBackground(z ? this.cornerDrawable : null);
        ((LayoutCutoutEraserBinding) this.binding).imgEraser.setColorFilter(z ? -1 : 0);
        ((LayoutCutoutEraserBinding) this.binding).imgReverse.setBackground(!z ? this.cornerDrawable : null);
        ((LayoutCutoutEraserBinding) this.binding).imgReverse.setColorFilter(z ? 0 : -1);
        // Stroke style is 1 for eraser and 2 for reverse, and the presenter's edit matrix gets
        // touch mode 1 or 3 to match; the view then re-renders to show the change.
        this.touchHandler.strokeState.style = z ? 1 : 2;
        PipEraserPresenter pipEraserPresenter = (PipEraserPresenter) this.presenter;
        pipEraserPresenter.editMatrix.setTouchMode(z ? 1 : 3);
        ((PipEraserFragment) pipEraserPresenter.view).requestRender();
    }

    @Override
    public final String getFragmentTag() {
        return "PipEraserFragment";
    }

    /**
     * Restores stroke history kept in static fields of PipEraserPresenter, which outlive this
     * fragment. It returns false, changing nothing, when the handler, presenter or sticker is
     * missing, nothing is saved, or the saved id differs from the sticker's mBoundId; this keeps
     * strokes made on one sticker off another.
     */
    public final boolean restoreSavedMask() {
        BrushTouchHandler brushTouchHandler = this.touchHandler;
        if (brushTouchHandler != null) {
            PipEraserPresenter pipEraserPresenter = (PipEraserPresenter) this.presenter;
            if (pipEraserPresenter != null) {
                StickerItem stickerItem = pipEraserPresenter.pipState;
                if (stickerItem != null) {
                    ArrayList list = PipEraserPresenter.savedList;
                    if (list != null && PipEraserPresenter.savedBoundId == stickerItem.mBoundId) {
                        ArrayList extraList = PipEraserPresenter.savedExtraList;
                        MaskHistory maskHistory = brushTouchHandler.strokeRenderer;
                        RemoveState removeState = brushTouchHandler.strokeState;
                        if (removeState.strokes == null) {
                            removeState.strokes = new ArrayList<>();
                        }
                        if (removeState.redoStrokes == null) {
                            removeState.redoStrokes = new ArrayList<>();
                        }
                        // Both lists are emptied before copying so a second restore does not
                        // duplicate strokes; savedList becomes the undo history and savedExtraList
                        // the redo history.
                        removeState.strokes.clear();
                        removeState.redoStrokes.clear();
                        if (list != null) {
                            removeState.strokes.addAll(list);
                        }
                        if (extraList != null) {
                            removeState.redoStrokes.addAll(extraList);
                        }
                        // The renderer replays the collected strokes to rebuild the mask, and the
                        // result goes to the canvas listener so the view shows it at once.
                        maskHistory.replayStrokes(removeState.collectStrokes());
                        Bitmap bitmap = maskHistory.getResultBitmap();
                        if (bitmap != null) {
                            CanvasCallback canvasCallback = brushTouchHandler.listener;
                            if (canvasCallback != null) {
                                canvasCallback.setBitmap(bitmap);
                            }
                        }
                        updateHistoryButtons();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Set while the sticker's mask is not ready: a new presenter starts with touch locked. */
    public boolean touchLocked;

    public final void setTouchLocked(boolean locked) {
        this.touchLocked = locked;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public final void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // Reapplies brush settings from the slider progress restored with the view state. Opacity
        // is 1 minus the feathering percent, so feathering 30 gives opacity 0.7.
        updateBrushWidth(((LayoutCutoutEraserBinding) this.binding).progressBrushWidth.getProgress());
        this.touchHandler.setBrushOpacity(1.0f - (((LayoutCutoutEraserBinding) this.binding).progressFeatheringWidth.getProgress() / 100.0f));
    }

    public final void updateBrushWidth(int i) {
        // The on-screen width comes from HashUtils2.mapRange over the progress. The handler's
        // width is divided by the sticker's scale so strokes cover the same screen area at any
        // zoom: width 120 at scale 2 gives 60, while the ring keeps the unscaled 120. A zero
        // mScale gives infinity, and the int cast turns that into Integer.MAX_VALUE.
        float scale = this.presenter.pipState.mScale;
        int t = HashUtils2.mapRange(330, i, 100, 20);
        float width = t;
        this.touchHandler.setBrushWidth((int) (width / scale));
        ((CircleRingView) this.ringHolder.ringView).setRadiusWidth(width);
    }

    @Override
    public final void setPreviewVisible(boolean z) {
        super.setPreviewVisible(z);
        // When the preview comes back, the brush width is recomputed from the sticker's current
        // scale.
        if (z) {
            updateBrushWidth(((LayoutCutoutEraserBinding) this.binding).progressBrushWidth.getProgress());
        }
    }

    @Override
    public final void removeFragment(Class cls) {
        ((android.view.ViewGroup) this.controlRootView).removeView(this.container);
        this.touchControlView.setEditPropertyChangeListener(null);
        super.removeFragment(cls);
    }
}
