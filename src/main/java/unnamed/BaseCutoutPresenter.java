/*
 * Adapts one CutoutEditor interface onto do-nothing hooks that the concrete cutout presenters
 * override. Each interface method fans out to one or more hooks in a fixed order, so whichever
 * hook a presenter overrides receives the call. The hooks keep no state of their own; only what
 * AbstractEditPresenter holds (host, graphicItem) is read here. Several interface methods route
 * through others: commitErase runs applyCutout, setEraseBitmap runs setBitmap, and cancelEdit and
 * reset both run revertToPreCutout. Overriding one of these therefore changes more than one path.
 * By default there is no mask, no undo or redo, a scale of 1 and a rotation of 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bravonex.pridavio.data.itembean.cutout.CutoutShapeItem;

/**
 * The presenter base of the cutout page (CutoutFragment): the image, AI and pip cutout presenters
 * extend it, so the page's {@code P extends ToolCapability} bound holds and it reaches every
 * presenter through one type.
 * <p>
 * The three presenters were named independently, so one step of the lost base has up to three
 * names (one per presenter). Each step is a hook here that does nothing by default; every
 * presenter overrides its own name, and the CutoutEditor calls below reach all names of a step,
 * so the presenter's own one runs.
 */
public abstract class BaseCutoutPresenter extends AbstractEditPresenter implements CutoutEditor {

    /**
     * The host is stored by AbstractEditPresenter, and requestRender reads it later.
     */
    public BaseCutoutPresenter(OutlineHost host) {
        super(host);
    }

    /**
     * True once a cutout bitmap exists (the page shows the eraser for shape type 1 only then).
     */
    public boolean isCutoutReady() {
        // The result goes through getCutoutBitmap to getCurrentBitmap, which returns null here.
        // Readiness therefore depends on a presenter overriding getCurrentBitmap.
        return ImageUtils.isBitmapValid(getCutoutBitmap());
    }

    // ---- CutoutEditor: what the page and the editor ask; each routes to the presenters' hooks.

    @Override
    public void requestRender() {
        // Any other host type makes this a silent no-op, so nothing is redrawn. refresh,
        // commitErase, cancelErase, exitEraser and resetTransform all end with this call.
        if (host instanceof BaseEditFragment) {
            ((BaseEditFragment) host).requestRender();
        }
    }

    @Override
    public void setup(SnapHelper snapHelper, ImageSize imageSize, Rect rect, boolean animate) {
        // All three hooks get the same arguments. A presenter that overrides more than one sees
        // them in this order: fit, then align, then matrix change.
        animateToFit(snapHelper, imageSize, rect, animate);
        alignPreview(snapHelper, imageSize, rect, animate);
        onMatrixChanged(snapHelper, imageSize, rect, animate);
    }

    @Override
    public void moveBy(float dx, float dy) {
        // Each pan hook receives the same delta. A presenter normally overrides only the one its
        // code names.
        applyPan(dx, dy);
        translate(dx, dy);
        translateBy(dx, dy);
    }

    @Override
    public void release() {
        // onRelease runs before markReleased, so release work sees the presenter before it is
        // marked.
        onRelease();
        markReleased();
    }

    @Override
    public void applyCutout() {
        // commitErase also reaches these two hooks, so anything they do runs on every committed
        // erase as well.
        applyMaskBitmap();
        applyMaskResult();
    }

    @Override
    public void clearMask() {
        clearBitmap();
        clearContainerBitmap();
    }

    @Override
    public boolean hasMask() {
        return isCutoutReady();
    }

    @Override
    public void setBrushSize(float size) {
    }

    @Override
    public void undo() {
    }

    @Override
    public void redo() {
    }

    @Override
    public boolean canUndo() {
        // undo and redo do nothing here and canRedo is always false. Undo support therefore has to
        // come from a presenter overriding all of them together.
        return supportsUndo();
    }

    @Override
    public boolean canRedo() {
        return false;
    }

    @Override
    public void refresh() {
        // The redraw comes last, so the frame shows both the refreshed mask and the refreshed
        // preview.
        refreshMask();
        refreshPreview();
        requestRender();
    }

    @Override
    public void setMaskPath(String path) {
        // The same path goes to the saved-file, sample and result hooks, in that order.
        onFileSaved(path);
        selectSample(path);
        onResultPath(path);
    }

    @Override
    public void setEraseEnabled(boolean enabled) {
        setEraseMode(enabled);
    }

    @Override
    public void invalidateMask() {
        requestRender();
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        setDisplayBitmap(bitmap);
        setGridBitmap(bitmap);
        applyBitmap(bitmap);
    }

    @Override
    public boolean isEdited() {
        // This is true if any of the three hooks reports a change. All three return false by
        // default, so an unmodified presenter is never edited.
        return hasPropertyChanged() || hasEditableProperty() || isEditable();
    }

    @Override
    public void startEdit() {
        prepareEditing();
        onStart();
    }

    @Override
    public void endEdit() {
        resumeEditing();
    }

    @Override
    public void setShowOriginal(boolean show) {
        // One flag drives three hooks: switch mode, precise mode and mask mode.
        onSwitchMode(show);
        setPreciseMode(show);
        setMaskMode(show);
    }

    @Override
    public void reset() {
        // The edit state is cleared before the image is reverted. onReset then gets false for its
        // applyAll argument.
        resetEditState();
        revertToPreCutout();
        onReset(false);
    }

    @Override
    public Bitmap getBitmap() {
        return getCutoutBitmap();
    }

    @Override
    public String getPath() {
        return getCurrentImagePath();
    }

    @Override
    public void setStrength(float strength) {
    }

    @Override
    public float getRotationDegrees() {
        return getRotation();
    }

    @Override
    public float getScale() {
        return 1f;
    }

    @Override
    public void setMaskVisible(boolean visible) {
        setMaskEnabled(visible);
    }

    @Override
    public void setShape(CutoutShapeItem item, boolean fromUser) {
        selectShape(item, fromUser);
    }

    @Override
    public void loadShapes() {
        setupShapeList();
        startLoading();
    }

    @Override
    public void selectShape(CutoutShapeItem item, boolean fromUser) {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void saveResult(boolean fromUser) {
        exitCutout(fromUser);
    }

    @Override
    public void cancelEdit() {
        // Like reset, this ends in revertToPreCutout. A presenter's revert logic therefore runs
        // for both cancel and reset.
        onCancel();
        revertToPreCutout();
    }

    @Override
    public void dispatchAction(int action) {
        onPanelAction(action);
    }

    @Override
    public void resumeEditing() {
        onRestoreEditing();
        restorePreview();
    }

    @Override
    public boolean hasPreciseResult() {
        return hasPreciseBitmap();
    }

    @Override
    public boolean isHintSuppressed() {
        return false;
    }

    @Override
    public void startEraser() {
        recordMask();
        recordCurrentMaskBitmap();
    }

    @Override
    public Bitmap getCutoutBitmap() {
        return getCurrentBitmap();
    }

    @Override
    public void setEraseMode(boolean erase) {
    }

    @Override
    public void setEraseBitmap(Bitmap bitmap) {
        // Routing through setBitmap means an erase bitmap reaches the display, grid and apply
        // hooks alike.
        setBitmap(bitmap);
    }

    @Override
    public void commitErase() {
        // The two apply hooks run first, then the host redraws the result.
        applyCutout();
        requestRender();
    }

    @Override
    public void cancelErase() {
        // The mask is refreshed before the AI mask bitmap is updated, then the view redraws.
        refreshMask();
        updateAiMaskBitmap();
        requestRender();
    }

    @Override
    public void exitEraser() {
        // Mode is reset before redrawing, so the first frame after leaving the eraser already
        // shows the normal mode.
        resetMode();
        requestRender();
    }

    @Override
    public float getRotation() {
        return 0f;
    }

    // ---- Hooks of the lost base: the AI presenter's names.

    public void recordMask() {
    }

    public void refreshMask() {
    }

    public void updateAiMaskBitmap() {
    }

    public void createMaskBitmap(boolean changeSticker) {
    }

    public void applyMaskBitmap() {
    }

    public boolean canShowAi() {
        return false;
    }

    public void applyScale(float scale) {
    }

    public void onRenderBitmap(int type, Bitmap bitmap) {
    }

    public boolean isTouchDisabled() {
        return false;
    }

    public boolean isPanEnabled() {
        return false;
    }

    public void applyPan(float dx, float dy) {
    }

    public void startThumbnailMask() {
    }

    public void onCreateMaskSuccess(Bitmap bitmap) {
    }

    public void resetRenderState() {
    }

    public void resetEditState() {
    }

    public boolean hasPropertyChanged() {
        return false;
    }

    public void onFileSaved(String path) {
    }

    public void animateToFit(SnapHelper snapHelper, ImageSize imageSize, Rect rect, boolean animate) {
    }

    public void onRestoreEditing() {
    }

    public void setDisplayBitmap(Bitmap bitmap) {
    }

    /**
     * Returning null keeps isCutoutReady and hasMask false and getBitmap null until a presenter
     * overrides this.
     */
    public Bitmap getCurrentBitmap() {
        return null;
    }

    public void onFlipToggled(boolean flip) {
    }

    public void onCropApplied(boolean applied) {
    }

    public void prepareEditing() {
    }

    public void switchToRestore() {
    }

    public void restorePreview() {
    }

    public void onSwitchMode(boolean on) {
    }

    public void onPanelAction(int action) {
    }

    public void onRelease() {
    }

    public void onCancel() {
    }

    public boolean supportsUndo() {
        return false;
    }

    public void applyZoom(float zoom) {
    }

    // ---- The image presenter's names.

    public void applyCurrentBitmap() {
    }

    public void exitCutout(boolean fromUser) {
    }

    public void revertToPreCutout() {
    }

    public boolean isRatioValid() {
        return true;
    }

    public void scale(float scale) {
    }

    public void applyTempProperty() {
    }

    public void clearBitmap() {
    }

    public void setupShapeList() {
    }

    public boolean hasEditableProperty() {
        return false;
    }

    public boolean isCutoutEnabled() {
        return false;
    }

    public void setGridBitmap(Bitmap bitmap) {
    }

    public void selectSample(String path) {
    }

    public void updateMaskMode() {
    }

    public void alignPreview(SnapHelper snapHelper, ImageSize viewSize, Rect contentRect, boolean ignoreAdjust) {
    }

    public void refreshPreview() {
    }

    public void setPreciseMode(boolean precise) {
    }

    public void applyMaskResult() {
    }

    public void copyBitmapToMask() {
    }

    public void cancelTask(boolean highPrecision) {
    }

    public boolean hasPreciseBitmap() {
        return false;
    }

    public void translate(float dx, float dy) {
    }

    /** The cutout page keeps its picture unturned; presenters that turn it override this. */
    public void rotate(float rotation) {
    }

    public void resetTransform() {
        // graphicItem may be null, for example before an item is attached. In that case only the
        // redraw happens.
        if (graphicItem != null) {
            graphicItem.resetMatrixAndProperty();
        }
        requestRender();
    }

    // ---- The pip presenter's names.

    public void onAiStateChanged(boolean aiChecked) {
    }

    public void onResultPath(String savePath) {
    }

    public void onStart() {
    }

    public boolean isAiEnabled() {
        return false;
    }

    public boolean isRotationLocked() {
        return false;
    }

    public void onScale(float scale) {
    }

    public void onZoom(float zoom) {
    }

    public void onModeChanged() {
    }

    public void onMatrixChanged(SnapHelper snapHelper, ImageSize imageSize, Rect rect, boolean animate) {
    }

    public void onItemSelected(int position) {
    }

    public void startLoading() {
    }

    public boolean canGoBack() {
        // Going back is allowed by default; a presenter blocks it only by overriding this.
        return true;
    }

    public void clearContainerBitmap() {
    }

    public void applyBitmap(Bitmap bitmap) {
    }

    public void setRenderClearMode() {
    }

    public void resetCutout(int fragmentId) {
    }

    public void onReset(boolean applyAll) {
    }

    public void onTransformAnimationEnd(boolean previewVisible) {
    }

    public void translateBy(float dx, float dy) {
    }

    public float getCurrentContainerRatio() {
        // A ratio of 1 (square) is the default until a presenter reports its container's real
        // ratio.
        return 1f;
    }

    public void setMaskMode(boolean preview) {
    }

    public void resetMode() {
    }

    public void markReleased() {
    }

    public boolean isEditable() {
        return false;
    }

    public void recordCurrentMaskBitmap() {
    }
}
