/*
 * Routes touch-gesture and mask-render callbacks from the shared touch component to one of several
 * image-editing screens, picked by the `kind` value fixed at construction. Each override switches
 * on `kind`, casts `owner` to the matching fragment, and changes that fragment's presenter state
 * (mask bitmap, scale, rotation, translation, stroke history) before asking the view to refresh.
 * Kinds 0 to 10 map to blur eraser, cutout edit, cutout, doodle, effect, frame, two background
 * screens, picture-in-picture eraser, remove and tattoo eraser. For scale, translation and reset,
 * any kind not listed falls into the tattoo-eraser branch. The listener keeps no state besides
 * `kind` and `owner`; every effect lands on the owner's presenter and view.
 */
package unnamed;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.bramerel.baseutils.utils.ImageUtils;
import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.data.itembean.DoodlePaintBean;
import com.bravonex.pridavio.databinding.FragmentBlurBinding;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.databinding.FragmentDoodleBinding;
import com.bravonex.pridavio.databinding.FragmentRemoveBinding;
import com.bravonex.pridavio.databinding.FragmentTattooEditEraserBinding;
import com.bravonex.pridavio.databinding.LayoutCutoutEraserBinding;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Kinds that a method does not list either defer to the superclass, return without effect, or (in
 * setScaleWithAnimation, setTranslation and setEnabledState) are treated as the tattoo eraser
 * through the default branch.
 */
public final class EditGestureListener extends AbstractValueDecoder {
    /**
     * Selects the screen-specific branch in every override. It must agree with the runtime class
     * of owner, because each branch casts owner directly and a mismatch throws ClassCastException
     * at the first cast.
     */
    public final int kind;
    /**
     * The screen whose presenter and view the callbacks mutate. It is never replaced after
     * construction.
     */
    public final BaseEditFragment owner;

    /**
     * Neither argument is checked here; a wrong pairing only shows up when a callback casts owner.
     */
    public EditGestureListener(BaseEditFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void skipScale(float f, boolean z) {}

    private final void skipScaleUpdate(float f, boolean z) {}

    /**
     * Installs a freshly rendered mask or stroke bitmap on the owner's presenter, usually stamping
     * System.nanoTime() beside it and refreshing the view. Kinds 1, 6, 7 and 10 ignore the bitmap,
     * and kinds 4 and 5 only refresh.
     */
    @Override
    public void setBitmap(Bitmap bitmap) {
        switch (kind) {
            case 9: {
                RemoveFragment removeFragment = (RemoveFragment) owner;
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) removeFragment.presenter;
                MaskHistory removeHistory = removeFragment.removeController.strokeRenderer;
                // The flag is false only when the history exists, its committed list exists, and
                // that list is empty. A null history or a null committed list both count as
                // pending. setPosition reads the flag for kind 9 and then clears it.
                removePresenter.hasPendingChanges = !(removeHistory != null && removeHistory.committed != null && ((ArrayList) removeHistory.committed).isEmpty());
                MaskInfo removeState = removePresenter.removeState;
                // The mask bitmap and its update time are written together so the two always
                // describe the same bitmap.
                removeState.maskBitmap = bitmap;
                removeState.updateTime = System.nanoTime();
                ((RemoveFragment) removePresenter.view).refreshView();
                break;
            }
            case 8: {
                PipEraserFragment eraserActivity = (PipEraserFragment) owner;
                PipEraserPresenter eraserPresenter = (PipEraserPresenter) eraserActivity.presenter;
                // The eraser presenter gets the mask together with whether the touch handler
                // currently holds strokes.
                eraserPresenter.setMask(bitmap, eraserActivity.touchHandler.hasStrokes());
                break;
            }
            case 3: {
                DoodleFragment doodleFragment = (DoodleFragment) owner;
                // Until isInside has set isDrawn on the first touch, doodle bitmaps are dropped
                // without being stored.
                if (doodleFragment.isDrawn) {
                    DoodleImagePresenter doodlePresenter = (DoodleImagePresenter) doodleFragment.presenter;
                    // The holder is built only once and cached in cachedBitmap; later bitmaps
                    // reuse it and only swap holder.bitmap. The aspect ratio is width over height,
                    // for example 800 by 600 gives 1.333.
                    if (doodlePresenter.cachedBitmap == null) {
                        BitmapHolder holder = new BitmapHolder(doodlePresenter.context);
                        holder.sourcePath = null;
                        holder.aspectRatio = (bitmap.getWidth() * 1.0f) / bitmap.getHeight();
                        holder.mGroupId = "doodle";
                        holder.mLocalType = 2;
                        holder.mBoundId = System.nanoTime();
                        // The new holder joins the graphic item's bound items and copies its
                        // preview port size into both the source and preview port fields, so it
                        // shares the canvas geometry of the item.
                        doodlePresenter.graphicItem.mBoundItems.add(holder);
                        holder.mSrcPortHeight = holder.mPreviewPortHeight = doodlePresenter.graphicItem.mPreviewPortHeight;
                        holder.mSrcPortWidth = holder.mPreviewPortWidth = doodlePresenter.graphicItem.mPreviewPortWidth;
                        holder.mBoundWidth = bitmap.getWidth();
                        holder.mBoundHeight = bitmap.getHeight();
                        holder.fixedPosition = true;
                        holder.isDoodle = true;
                        // The holder is placed once at the origin. fixedPosition is set just
                        // above, before placement.
                        StickerLayout.getInstance(doodlePresenter.context).placeAt(holder, 0.0f, 0.0f);
                        doodlePresenter.cachedBitmap = holder;
                    }
                    BitmapHolder holder = doodlePresenter.cachedBitmap;
                    holder.bitmap = bitmap;
                    holder.bitmapTime = System.nanoTime();
                    // Marks the canvas for redraw. drawContent for kind 3 clears this flag again.
                    doodlePresenter.graphicItem.mNeedsRedraw = true;
                    ((BaseEditFragment) doodlePresenter.view).refreshView();
                    break;
                }
                break;
            }
            case 2:
                ((CutoutEditor) ((CutoutFragment) owner).presenter).setMaskBitmap(bitmap);
                break;
            case 0: {
                BlurEraserFragment blurFragment = (BlurEraserFragment) owner;
                ((FragmentBlurBinding) blurFragment.binding).groundContralTop.getCurrentGroundType();
                BlurEffectPresenter blurPresenter = (BlurEffectPresenter) blurFragment.presenter;
                // An invalid bitmap leaves the previous sourceBitmap and its timestamp untouched
                // and skips the refresh.
                if (ImageUtils.isBitmapValid(bitmap)) {
                    GridImageItem blurItem = blurPresenter.imageItem;
                    blurItem.sourceBitmap = bitmap;
                    blurItem.lastDrawTime = System.nanoTime();
                    ((BaseEditFragment) blurPresenter.view).refreshView();
                    break;
                }
                break;
            }
            // Frame and effect screens take no bitmap; they only redraw.
            case 5:
                ((FrameFragment) owner).refreshView();
                break;
            case 4:
                ((EffectFragment) owner).refreshView();
                break;
        }
    }

    /**
     * Despite its name, this returns the stored rotation of whatever the gesture currently
     * transforms, or 0 when there is nothing to rotate. The flag only matters for kind 1, where
     * true means the foreground.
     */
    @Override
    public float getAlpha(boolean z) {
        switch (kind) {
            case 0: {
                RenderState blurConfig = ((BlurEffectPresenter) ((BlurEraserFragment) owner).presenter).config;
                // A null config, or one that is not transformable, reports 0 instead of a stale
                // angle.
                if (blurConfig != null && blurConfig.isTransformable()) {
                    return blurConfig.rotation;
                }
                return 0.0f;
            }
            case 8:
                (((PipEraserFragment) owner).presenter).getClass();
                return 0.0f;
            case 3:
            case 9:
            case 10:
            default:
                return super.getAlpha(z);
            case 2:
                return ((CutoutEditor) ((CutoutFragment) owner).presenter).getRotation();
            case 1: {
                CutoutEditTool cutoutPresenter = (CutoutEditTool) ((CutoutEditFragment) owner).presenter;
                cutoutPresenter.getClass();
                Logger2.log("cutout", " getCurrentRotate touchInForeground" + z);
                // z picks the foreground rotation; otherwise the background rotation is returned
                // whatever the edit mode.
                return z ? cutoutPresenter.state.getForegroundRotation() : cutoutPresenter.state.getBackgroundRotation();
            }
            case 6:
                return ((ImageBackgroundPresenter) ((BackgroundFragment) owner).presenter).bgProperty.rotation;
            case 7:
                return ((ImageBackgroundPresenter) ((BackgroundFragment2) owner).presenter).bgProperty.rotation;
            case 5: {
                FrameProperty frameProperty = (((FrameFragment) owner).presenter).frameProperty;
                int selectedIndex = frameProperty.selectedIndex;
                // With no valid selection, for example selectedIndex -1 after a missed hit test in
                // isInside, the rotation is 0 instead of an index error.
                return (selectedIndex < 0 || selectedIndex >= frameProperty.renderItems.size()) ? 0.0f : frameProperty.renderItems.get(frameProperty.selectedIndex).rotation;
            }
            case 4: {
                RenderState effectConfig = ((EffectPresenter) ((EffectFragment) owner).presenter).state;
                if (effectConfig != null && effectConfig.isTransformable()) {
                    return effectConfig.rotation;
                }
                return 0.0f;
            }
        }
    }

    /**
     * Receives a batch of brush items produced by a stroke. Only the remove screen (9) and the
     * tattoo eraser (10) use it; all other kinds return at once.
     */
    @Override
    public void onItemsUpdated(List list) {
        switch (kind) {
            case 9: {
                RemoveFragment removeFragment = (RemoveFragment) owner;
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) removeFragment.presenter;
                // A non-empty batch is appended and all three cached results are dropped, so they
                // are rebuilt from the enlarged pendingItems. An empty batch keeps the caches.
                if (!list.isEmpty()) {
                    removePresenter.pendingItems.addAll(list);
                    removePresenter.cachedBitmap = null;
                    removePresenter.cachedItems = null;
                    removePresenter.cachedPath = null;
                }
                // The mask view only shows pending shapes while it is visible and the presenter is
                // in stage 2. It receives the live pendingItems list itself, not a snapshot.
                if (removeFragment.maskView != null && removeFragment.maskView.getVisibility() == View.VISIBLE && ((ImageRemovePresenter) removeFragment.presenter).stage == 2) {
                    removeFragment.maskView.extraShapes = ((ImageRemovePresenter) removeFragment.presenter).pendingItems;
                    removeFragment.maskView.invalidate();
                    return;
                }
                return;
            }
            case 10: {
                EraserHost eraserHost = (EraserHost) ((TattooEditEraserFragment) owner).presenter;
                eraserHost.getClass();
                TextSticker sticker = eraserHost.getSticker();
                // With no sticker or an empty batch, nothing is recorded and the view is not
                // refreshed.
                if (sticker != null && !list.isEmpty()) {
                    MatrixPool instance = MatrixPool.INSTANCE;
                    Matrix m1 = instance.obtain();
                    // m1 takes a touch point from screen space back into the sticker's unrotated
                    // space. m2 then maps that into the sticker's bound-size space, so each point
                    // goes through m1 first and m2 second.
                    CommonUtils2.buildInverseMatrix(sticker, m1);
                    Matrix m2 = instance.obtain();
                    CommonUtils2.applyBoundsMatrix(sticker, m2, sticker.mBoundWidth, sticker.mBoundHeight);
                    // collectionSizeOrDefault returns the list size for a collection, so the array
                    // is sized to the batch.
                    ArrayList transformStates = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (BrushStamp touchPoint : (List<BrushStamp>) list) {
                        PointF pt = touchPoint.center;
                        pt.getClass();
                        // Each stamp keeps its radius, opacity and style and only gets a new
                        // center. Every entry is wrapped with the same m2 instance.
                        transformStates.add(new TransformState(new BrushStamp(mapPoint(m2, mapPoint(m1, pt)), touchPoint.radius, touchPoint.opacity, touchPoint.style), m2));
                    }
                    // Only m1 goes back to the pool; m2 has been handed to every TransformState
                    // built above.
                    MatrixPool.INSTANCE.recycle(m1);
                    boolean styleEnabled = sticker.textStyle.mEraser.isEnabled;
                    EffectConfig effectConfig = sticker.effectConfig;
                    ArrayList actions = (ArrayList) effectConfig.offsets;
                    ArrayList allChanges = (ArrayList) effectConfig.effects;
                    if (!transformStates.isEmpty()) {
                        // mode records the history position from before the first batch of a
                        // gesture. Later batches leave it alone, and onReset moves it onto the
                        // undo stack and clears it.
                        if (effectConfig.mode == null) {
                            effectConfig.mode = effectConfig.intensity;
                        }
                        // Drop the changes after the current position before appending the new ones
                        if (allChanges.size() > effectConfig.intensity + 1) {
                            // For example, with five changes and intensity 2, indices 3 and 4 are
                            // removed, leaving three. A style marker (type) that pointed into the
                            // removed part is reset to -1.
                            allChanges.subList(effectConfig.intensity + 1, allChanges.size()).clear();
                            if (effectConfig.type >= allChanges.size()) {
                                effectConfig.type = -1;
                            }
                        }
                        allChanges.addAll(transformStates);
                        // When the eraser style is enabled and no marker is set, type points at
                        // the first newly added change. For example, a size of 5 after adding 2
                        // gives type 3.
                        if (styleEnabled && effectConfig.type == -1) {
                            effectConfig.type = allChanges.size() - transformStates.size();
                        }
                        // intensity always ends on the last change, so the next batch appends
                        // after it.
                        effectConfig.intensity = allChanges.size() - 1;
                        // Any pending offsets are discarded, and version is bumped with a
                        // monotonic clock only when there was something to clear.
                        if (!actions.isEmpty()) {
                            effectConfig.version = SystemClock.elapsedRealtimeNanos();
                            actions.clear();
                        }
                    }
                    ((BaseEditFragment) eraserHost.viewRef).refreshView();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Closes a tattoo-eraser gesture by turning the start position recorded in onItemsUpdated into
     * an undo checkpoint. All other kinds do nothing.
     */
    @Override
    public void onReset() {
        switch (kind) {
            case 10: {
                TattooEditEraserFragment tattooEraser = (TattooEditEraserFragment) owner;
                TextSticker sticker = ((EraserHost) tattooEraser.presenter).getSticker();
                if (sticker != null) {
                    EffectConfig effectConfig = sticker.effectConfig;
                    if (effectConfig != null) {
                        List undoStack = (ArrayList) effectConfig.colors;
                        Integer startOffset = effectConfig.mode;
                        // mode is cleared before it is used, so a second reset without new strokes
                        // pushes nothing.
                        effectConfig.mode = null;
                        if (startOffset != null) {
                            // A first checkpoint that does not start at -1 gets -1 pushed before it
                            if (startOffset.intValue() != -1 && undoStack.isEmpty()) {
                                // For example, starting at 3 with an empty stack gives [-1, 3];
                                // starting at -1 with an empty stack gives [-1]; starting at 4
                                // with [-1, 3] gives [-1, 3, 4].
                                undoStack.add(Integer.valueOf(-1));
                            }
                            undoStack.add(startOffset);
                        }
                    }
                }
                // Undo and redo buttons are refreshed even when there is no sticker or config.
                tattooEraser.updateUndoRedoState();
                return;
            }
            default:
                return;
        }
    }

    /**
     * f is a multiplicative factor applied on top of the current scale. When
     * AspectRatioMatrix.canScale rejects the step, the stored scale is left as it is. The flag is
     * used only by kind 1 to choose foreground or background.
     */
    @Override
    public final void setScaleWithAnimation(float f, boolean z) {
        switch (kind) {
            case 4: {
                EffectPresenter effectPresenter = (EffectPresenter) ((EffectFragment) owner).presenter;
                RenderState ec = effectPresenter.state;
                if (ec.isTransformable()) {
                    // The effect screen passes the explicit limits 0.1 and 3.0; the doodle,
                    // remove, pip and tattoo screens use the two-argument form.
                    if (AspectRatioMatrix.canScale(ec.scale, f, 0.1f, 3.0f)) {
                        // The scalar and the matrix are scaled together so they stay consistent.
                        // For example, scale 1.5 with f 1.2 becomes 1.8, and the matrix is scaled
                        // by 1.2 about its origin.
                        ec.scale *= f;
                        MatrixUtils.scale(f, f, ec.matrix);
                    }
                    ((BaseEditFragment) effectPresenter.view).refreshView();
                    return;
                }
                return;
            }
            case 3: {
                DoodleImagePresenter doodlePresenter = (DoodleImagePresenter) ((DoodleFragment) owner).presenter;
                if (AspectRatioMatrix.canScale(doodlePresenter.graphicItem.mScale, f)) {
                    doodlePresenter.graphicItem.mScale *= f;
                    ((BaseEditFragment) doodlePresenter.view).refreshView();
                    return;
                }
                return;
            }
            case 9: {
                RemoveFragment removeFragment = (RemoveFragment) owner;
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) removeFragment.presenter;
                if (AspectRatioMatrix.canScale(removePresenter.graphicItem.mScale, f)) {
                    removePresenter.graphicItem.mScale *= f;
                    ((RemoveFragment) removePresenter.view).refreshView();
                }
                // The mask overlay is realigned after every pinch step, even when the scale was
                // rejected.
                removeFragment.syncMaskTransform();
                return;
            }
            case 8: {
                PipEraserFragment eraserActivity = (PipEraserFragment) owner;
                PipEraserPresenter eraserPresenter = (PipEraserPresenter) eraserActivity.presenter;
                if (AspectRatioMatrix.canScale(eraserPresenter.graphicItem.mScale, f)) {
                    eraserPresenter.graphicItem.mScale *= f;
                    ((PipEraserFragment) eraserPresenter.view).refreshView();
                    return;
                }
                return;
            }
            case 5: {
                FramePresenter framePresenter = (FramePresenter) ((FrameFragment) owner).presenter;
                FrameProperty frameProperty = framePresenter.frameProperty;
                int selectedIndex = frameProperty.selectedIndex;
                // Without a valid selected item, for example after a missed hit test, nothing is
                // scaled but the view still refreshes. The frame limits are 0.3 and 3.0.
                if (selectedIndex >= 0 && selectedIndex < frameProperty.renderItems.size()) {
                    FrameRenderItem frameRenderItem = frameProperty.renderItems.get(frameProperty.selectedIndex);
                    if (AspectRatioMatrix.canScale(frameRenderItem.scale, f, 0.3f, 3.0f)) {
                        frameRenderItem.scale *= f;
                        MatrixUtils.scale(f, f, frameRenderItem.matrix);
                    }
                }
                ((BaseEditFragment) framePresenter.view).refreshView();
                return;
            }
            case 0: {
                BlurEraserFragment blurFragment = (BlurEraserFragment) owner;
                // Touch type 2 moves the brush canvas (graphicItem) instead of the blur overlay's
                // own transform.
                boolean isEraser = blurFragment.touchControlView.getTouchType() == 2;
                BlurEffectPresenter blurPresenter = (BlurEffectPresenter) blurFragment.presenter;
                RenderState blurConfig = blurPresenter.config;
                if (isEraser) {
                    if (AspectRatioMatrix.canScale(blurPresenter.graphicItem.mScale, f)) {
                        blurPresenter.graphicItem.mScale *= f;
                        ((BaseEditFragment) blurPresenter.view).refreshView();
                    }
                } else if (blurConfig.isTransformable()) {
                    if (AspectRatioMatrix.canScale(blurConfig.scale, f, 0.1f, 3.0f)) {
                        blurConfig.scale *= f;
                        MatrixUtils.scale(f, f, blurConfig.matrix);
                    }
                    ((BaseEditFragment) blurPresenter.view).refreshView();
                    return;
                }
                return;
            }
            case 2:
                ((CutoutEditor) ((CutoutFragment) owner).presenter).scale(f);
                return;
            case 7: {
                BackgroundFragment2 backgroundFragment2 = (BackgroundFragment2) owner;
                ImageBackgroundPresenter bgPresenter2 = (ImageBackgroundPresenter) backgroundFragment2.presenter;
                SelfBackground bgProperty2 = bgPresenter2.bgProperty;
                // modified is recomputed after each scale step, so it reflects all current
                // adjustments, not just this one.
                bgProperty2.setScale(f);
                bgProperty2.modified = bgPresenter2.hasCustomAdjustments();
                ((BaseEditFragment) bgPresenter2.view).refreshView();
                // The label shows the scale as a truncated percentage; for example, 1.256 shows as
                // "125%".
                BackgroundFragment2.showScaleText(backgroundFragment2, TextUtils.concat(String.valueOf((int) (((ImageBackgroundPresenter) backgroundFragment2.presenter).bgProperty.scale * 100.0f)), "%"));
                return;
            }
            case 1: {
                CutoutEditTool cutoutEditTool = (CutoutEditTool) ((CutoutEditFragment) owner).presenter;
                cutoutEditTool.getClass();
                Logger2.log("cutout", " onScale touchInForeground" + z);
                // A foreground touch always scales the foreground. A background touch scales only
                // in edit mode 4, and the view refreshes either way.
                if (z) {
                    cutoutEditTool.state.scaleForeground(f);
                } else if (cutoutEditTool.settings.getEditMode() == 4) {
                    cutoutEditTool.state.scaleBackground(f);
                }
                ((CutoutEditFragment) cutoutEditTool.view).refreshView();
                return;
            }
            case 6: {
                BackgroundFragment backgroundFragment = (BackgroundFragment) owner;
                ImageBackgroundPresenter bgPresenter = (ImageBackgroundPresenter) backgroundFragment.presenter;
                SelfBackground bgProperty = bgPresenter.bgProperty;
                bgProperty.setScale(f);
                bgProperty.modified = bgPresenter.hasCustomAdjustments();
                ((BaseEditFragment) bgPresenter.view).refreshView();
                BackgroundFragment.showScaleText(backgroundFragment, TextUtils.concat(String.valueOf((int) (((ImageBackgroundPresenter) backgroundFragment.presenter).bgProperty.scale * 100.0f)), "%"));
                return;
            }
            // Reached for kind 10 and for any other kind not listed above.
            default: {
                EraserHost eraserHost = (EraserHost) ((TattooEditEraserFragment) owner).presenter;
                if (AspectRatioMatrix.canScale(eraserHost.item.mScale, f)) {
                    eraserHost.item.mScale *= f;
                    ((BaseEditFragment) eraserHost.viewRef).refreshView();
                }
                return;
            }
        }
    }

    /**
     * f is an absolute target angle, not a delta. The matrix is rotated by the difference from the
     * stored rotation, and the stored value is then reduced modulo 360. Kinds 3, 8, 9 and 10
     * ignore rotation.
     */
    @Override
    public void setRotation(boolean z, float f) {
        switch (kind) {
            case 4: {
                EffectPresenter effectPresenter = (EffectPresenter) ((EffectFragment) owner).presenter;
                RenderState effectState = effectPresenter.state;
                if (effectState.isTransformable()) {
                    // For example, stored 30 and f 45 give a matrix rotation of 15 and a stored
                    // 45. Java's % keeps the sign, so f = -30 is stored as -30.
                    float n1 = f - effectState.rotation;
                    effectState.rotation = f % 360.0f;
                    MatrixUtils.rotate(n1, effectState.matrix);
                    ((BaseEditFragment) effectPresenter.view).refreshView();
                    return;
                }
                return;
            }
            case 6:
                ((ImageBackgroundPresenter) ((BackgroundFragment) owner).presenter).rotate(f);
                return;
            case 2:
                ((CutoutEditor) ((CutoutFragment) owner).presenter).rotate(f);
                return;
            case 7:
                ((ImageBackgroundPresenter) ((BackgroundFragment2) owner).presenter).rotate(f);
                return;
            case 5: {
                FramePresenter framePresenter = (FramePresenter) ((FrameFragment) owner).presenter;
                FrameProperty frameProperty = framePresenter.frameProperty;
                int selectedIndex = frameProperty.selectedIndex;
                // Without a valid selected frame item nothing rotates, but the view refreshes
                // anyway.
                if (selectedIndex >= 0 && selectedIndex < frameProperty.renderItems.size()) {
                    FrameRenderItem frameRenderItem = frameProperty.renderItems.get(frameProperty.selectedIndex);
                    float n1 = f - frameRenderItem.rotation;
                    frameRenderItem.rotation = f % 360.0f;
                    MatrixUtils.rotate(n1, frameRenderItem.matrix);
                }
                ((BaseEditFragment) framePresenter.view).refreshView();
                return;
            }
            case 1: {
                CutoutEditTool cutoutEditTool = (CutoutEditTool) ((CutoutEditFragment) owner).presenter;
                cutoutEditTool.getClass();
                Logger2.log("cutout", " onRotate touchInForeground" + z);
                // As with scaling, the background rotates only in edit mode 4.
                if (z) {
                    cutoutEditTool.state.rotateForeground(f);
                } else if (cutoutEditTool.settings.getEditMode() == 4) {
                    cutoutEditTool.state.rotateBackground(f);
                }
                ((CutoutEditFragment) cutoutEditTool.view).refreshView();
                return;
            }
            case 0: {
                boolean isEraser = ((BlurEraserFragment) owner).touchControlView.getTouchType() == 2;
                BlurEraserFragment blurFragment = (BlurEraserFragment) owner;
                BlurEffectPresenter blurPresenter = (BlurEffectPresenter) blurFragment.presenter;
                RenderState blurConfig = blurPresenter.config;
                // Rotation applies only outside eraser touch mode and only when the blur config is
                // transformable; otherwise nothing changes and there is no refresh.
                if (!(isEraser || !blurConfig.isTransformable())) {
                    float n1 = f - blurConfig.rotation;
                    blurConfig.rotation = f % 360.0f;
                    MatrixUtils.rotate(n1, blurConfig.matrix);
                    ((BaseEditFragment) blurPresenter.view).refreshView();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Called at touch start; returning true claims the touch. Most kinds always claim it and only
     * reset their UI. The frame screen (5) hit-tests its render items and claims the touch only
     * when one is selected. Other kinds defer to the superclass.
     */
    @Override
    public boolean isInside(Rect parentSize, float x, float y) {
        switch (kind) {
            case 10: {
                TattooEditEraserFragment tattooEraser = (TattooEditEraserFragment) owner;
                // The doodle overlay is removed and the brush size is re-applied from the seek bar
                // before each new touch.
                tattooEraser.removeDoodleView();
                tattooEraser.onBrushSizeChanged(((FragmentTattooEditEraserBinding) tattooEraser.binding).brushSeekBar.getProgress());
                return(true);
            }
            case 9: {
                RemoveFragment removeFragment = (RemoveFragment) owner;
                // A running Lottie animation is cancelled and its view is detached on the first
                // touch.
                if (removeFragment.lottieView != null && removeFragment.lottieView.isAnimating()) {
                    removeFragment.lottieView.cancelAnimation();
                    ((android.view.ViewGroup) removeFragment.rootView).removeView(removeFragment.lottieView);
                }
                return(true);
            }
            case 5: {
                FramePresenter framePresenter = (FramePresenter) ((FrameFragment) owner).presenter;
                FrameProperty frameProperty = framePresenter.frameProperty;
                // A frame with no id, or no render item list, never claims the touch.
                if (frameProperty != null && !TextUtils.isEmpty(frameProperty.id) && frameProperty.renderItems != null) {
                    ContextWrapper context = framePresenter.context;
                    int width = parentSize.width();
                    int height = parentSize.height();
                    int index;
                    // Picks the topmost render item at the touch; with a mask, its colour band must match the item
                    search: {
                        // A single item is selected without any bounds test, so a touch anywhere
                        // selects it.
                        if (frameProperty.renderItems.size() == 1) {
                            frameProperty.selectedIndex = 0;
                            index = 0;
                        } else {
                            // Items are tested from the last to the first, so when items overlap
                            // the later one in the list wins.
                            for (index = frameProperty.renderItems.size() - 1; index >= 0; index--) {
                                FrameRenderItem renderItem = frameProperty.renderItems.get(index);
                                float viewWidth = width;
                                float viewHeight = height;
                                float[] bounds = renderItem.bounds;
                                // bounds holds fractions in the order left, right, top, bottom.
                                // For example, {0.1, 0.5, 0.2, 0.6} on a 1000 by 800 parent gives
                                // the rectangle (100, 160, 500, 480).
                                if (!GeometryUtils.isOutside(new RectF(bounds[0] * viewWidth, bounds[2] * viewHeight, bounds[1] * viewWidth, bounds[3] * viewHeight), x, y)) {
                                    if (!TextUtils.isEmpty(frameProperty.maskPath)) {
                                        float relativeX = x / viewWidth;
                                        float relativeY = y / viewHeight;
                                        // maskOffsets is indexed in step with renderItems and needs
                                        // at least as many entries. The colour check applies only
                                        // when the level is about 0.
                                        if (Math.abs(frameProperty.maskOffsets[index]) < 0.001F) {
                                            // The mask is loaded again for every candidate item
                                            // inside this loop. A load that returns null makes the
                                            // item fail the test, not the whole search.
                                            Bitmap mask = ImageLoadUtils.loadBitmap(context, frameProperty.maskPath, false, true, frameProperty.scaleType, 512);
                                            if (mask == null) {
                                                continue;
                                            }
                                            float maskX = mask.getWidth() * relativeX;
                                            float maskY = mask.getHeight() * relativeY;
                                            // Points on or beyond the mask edges are rejected; the
                                            // coordinates must be strictly between 0 and the mask
                                            // size.
                                            if (maskY >= mask.getHeight() || maskY <= 0.0F || maskX >= mask.getWidth()
                                                    || maskX <= 0.0F) {
                                                continue;
                                            }
                                            int pixel = mask.getPixel((int) maskX, (int) maskY);
                                            if (pixel == -1) {
                                                continue;
                                            }
                                            float alpha = Color.alpha(pixel) / 255.0F;
                                            float red = Color.red(pixel) / 255.0F;
                                            // Item i expects a red level of (255 - 51*i)/255, give
                                            // or take 0.1: 1.0, 0.8, 0.6, 0.4, 0.2 and 0.0 for
                                            // items 0 to 5. For example, red 200 (0.784) matches
                                            // item 1. From item 6 on the expected level is
                                            // negative, so no opaque pixel can match.
                                            if (alpha < 0.001F || Math.abs(red - (255.0F - index * 51.0F) / 255.0F) > 0.1) {
                                                continue;
                                            }
                                        } else {
                                            Math.abs(frameProperty.maskOffsets[index] - 2.0);
                                        }
                                    }
                                    frameProperty.selectedIndex = index;
                                    break search;
                                }
                            }
                            // A miss clears the selection, so later scale, rotation and
                            // translation calls on this screen change no item.
                            frameProperty.selectedIndex = -1;
                            index = -1;
                        }
                    }
                    if (index != -1) {
                        return(true);
                    }
                }
                return(false);
            }
            case 3: {
                DoodleFragment doodleFragment = (DoodleFragment) owner;
                // Remembers which paint was selected when drawing started.
                if (doodleFragment.doodleAdapter != null) {
                    doodleFragment.currentPosition = doodleFragment.doodleAdapter.getSelectedPosition();
                }
                if (!doodleFragment.isDrawn) {
                    doodleFragment.doodleModel.getClass();
                }
                doodleFragment.removeRemindTip();
                View tipView = (View) doodleFragment.eraserPainter.source;
                tipView.animate().cancel();
                tipView.setVisibility(View.GONE);
                // Setting isDrawn here is what lets setBitmap start storing doodle bitmaps for
                // kind 3.
                doodleFragment.isDrawn = true;
                return(true);
            }
            case 2: {
                CutoutFragment cutoutFragment = (CutoutFragment) owner;
                // In eraser touch mode, the brush size is synced from the seek bar at each touch
                // start.
                if (cutoutFragment.touchControlView.getTouchType() == 2) {
                    cutoutFragment.updateBrushSize(((FragmentCutoutBinding) cutoutFragment.binding).fcEraserContainer.progressBrushWidth.getProgress());
                }
                return(true);
            }
            case 0: {
                BlurEraserFragment blurFragment = (BlurEraserFragment) owner;
                if (blurFragment.touchControlView.getTouchType() == 2) {
                    blurFragment.setSeekBarProgress(((FragmentBlurBinding) blurFragment.binding).fcEraserContainer.progressBrushWidth.getProgress());
                }
                return(true);
            }
            default:
                return(super.isInside(parentSize, x, y));
        }
    }

    /**
     * dx and dy are added to the current offset of the active target, then the view refreshes. The
     * flag is used only by kind 1 to choose foreground or background.
     */
    @Override
    public final void setTranslation(float dx, float dy, boolean z) {
        switch (kind) {
            case 4: {
                EffectPresenter effectPresenter = (EffectPresenter) ((EffectFragment) owner).presenter;
                RenderState effectState = effectPresenter.state;
                if (effectState.isTransformable()) {
                    effectState.translateX += dx;
                    effectState.translateY += dy;
                    ((BaseEditFragment) effectPresenter.view).refreshView();
                    return;
                }
                return;
            }
            case 3: {
                DoodleImagePresenter doodlePresenter = (DoodleImagePresenter) ((DoodleFragment) owner).presenter;
                doodlePresenter.graphicItem.mTranslateX += dx;
                doodlePresenter.graphicItem.mTranslateY += dy;
                ((BaseEditFragment) doodlePresenter.view).refreshView();
                return;
            }
            case 8: {
                PipEraserPresenter pipPresenter = ((PipEraserFragment) owner).presenter;
                pipPresenter.graphicItem.mTranslateX += dx;
                pipPresenter.graphicItem.mTranslateY += dy;
                ((PipEraserFragment) pipPresenter.view).refreshView();
                return;
            }
            default: {
                // Reached for kind 10 and for any other kind not listed in this switch.
                EraserHost eraserHost = (EraserHost) ((TattooEditEraserFragment) owner).presenter;
                eraserHost.item.mTranslateX += dx;
                eraserHost.item.mTranslateY += dy;
                ((BaseEditFragment) eraserHost.viewRef).refreshView();
                return;
            }
            case 5: {
                FramePresenter framePresenter = (FramePresenter) ((FrameFragment) owner).presenter;
                FrameProperty frameProperty = framePresenter.frameProperty;
                int selectedIndex = frameProperty.selectedIndex;
                // With no valid selected frame item, the drag moves nothing but still refreshes.
                if (selectedIndex >= 0 && selectedIndex < frameProperty.renderItems.size()) {
                    FrameRenderItem frameRenderItem = frameProperty.renderItems.get(frameProperty.selectedIndex);
                    frameRenderItem.translateX += dx;
                    frameRenderItem.translateY += dy;
                }
                ((BaseEditFragment) framePresenter.view).refreshView();
                return;
            }
            case 9: {
                RemoveFragment removeFragment = (RemoveFragment) owner;
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) removeFragment.presenter;
                removePresenter.graphicItem.mTranslateX += dx;
                removePresenter.graphicItem.mTranslateY += dy;
                ((RemoveFragment) removePresenter.view).refreshView();
                // As with scaling, the mask overlay follows every drag step.
                removeFragment.syncMaskTransform();
                return;
            }
            case 7: {
                BackgroundFragment2 backgroundFragment2 = (BackgroundFragment2) owner;
                ((ImageBackgroundPresenter) backgroundFragment2.presenter).translate(dx, dy);
                return;
            }
            case 6: {
                BackgroundFragment backgroundFragment = (BackgroundFragment) owner;
                ((ImageBackgroundPresenter) backgroundFragment.presenter).translate(dx, dy);
                return;
            }
            case 2: {
                CutoutEditor cutoutEditor = (CutoutEditor) ((CutoutFragment) owner).presenter;
                cutoutEditor.translate(dx, dy);
                return;
            }
            case 1: {
                CutoutEditTool cutoutEditTool = (CutoutEditTool) ((CutoutEditFragment) owner).presenter;
                // A foreground touch moves the foreground; a background touch moves the background
                // only in edit mode 4.
                if (z) {
                    cutoutEditTool.state.translateForeground(dx, dy);
                } else if (cutoutEditTool.settings.getEditMode() == 4) {
                    cutoutEditTool.state.translateBackground(dx, dy);
                }
                ((CutoutEditFragment) cutoutEditTool.view).refreshView();
                return;
            }
            case 0: {
                BlurEraserFragment blurFragment = (BlurEraserFragment) owner;
                boolean isEraser = blurFragment.touchControlView.getTouchType() == 2;
                BlurEffectPresenter blurPresenter = (BlurEffectPresenter) blurFragment.presenter;
                RenderState blurConfig = blurPresenter.config;
                // Eraser touch mode drags the canvas, ignoring the blur config.
                if (isEraser) {
                    blurPresenter.graphicItem.mTranslateX += dx;
                    blurPresenter.graphicItem.mTranslateY += dy;
                    ((BaseEditFragment) blurPresenter.view).refreshView();
                } else {
                    // A blur with a center point moves that center instead of translating the
                    // overlay. It returns early, so the translate branch below is not reached for
                    // such configs.
                    if (blurConfig.hasCenterPoint()) {
                        if (blurPresenter.centerPoint == null || blurPresenter.graphicItem.attachedOverlay == null) {
                            // The center point is refreshed first whenever the presenter's point
                            // or the item's attached overlay is missing, because centerPoint is
                            // written below.
                            blurPresenter.updateCenterPoint(blurConfig);
                        }
                        // The center stays within half the image from the middle
                        float newCX = blurConfig.centerX + dx;
                        // Each axis is checked on its own, and a step that would leave the open
                        // range (-0.5, 0.5) is dropped for that axis only. For example, centerX
                        // 0.45 with dx 0.1 would be 0.55, so it stays 0.45.
                        if (newCX > -0.5 && newCX < 0.5) {
                            blurConfig.centerX = newCX;
                        }
                        float newCY = blurConfig.centerY + dy;
                        if (newCY > -0.5 && newCY < 0.5) {
                            blurConfig.centerY = newCY;
                        }
                        // The presenter's center point is copied from the config, so both hold the
                        // clamped values.
                        blurPresenter.centerPoint.centerX = blurConfig.centerX;
                        blurPresenter.centerPoint.centerY = blurConfig.centerY;
                        ((BaseEditFragment) blurPresenter.view).refreshView();
                        return;
                    }
                    // A config without a center point is moved by plain translation, and only if
                    // it is transformable.
                    if (blurConfig.isTransformable()) {
                        blurConfig.translateX += dx;
                        blurConfig.translateY += dy;
                        ((BaseEditFragment) blurPresenter.view).refreshView();
                        break;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public boolean isDragging() {
        switch (kind) {
            case 2:
                return ((CutoutEditor) ((CutoutFragment) owner).presenter).isProcessing();
            case 3:
            case 9:
            case 10:
            default:
                return super.isDragging();
        }
    }

    @Override
    public boolean isAnimating() {
        switch (kind) {
            case 2:
                return ((CutoutEditor) ((CutoutFragment) owner).presenter).isProcessing();
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            default:
                return super.isAnimating();
        }
    }

    /**
     * Runs after drawing. For the canvas-based kinds (0, 3, 8, 9, 10), a canvas left zoomed out
     * below 1 with a non-identity preview matrix snaps back, and the preview is re-applied and
     * shown. For example, mScale 0.8 resets while 1.0 or 1.3 stay. Kind 2 instead sets up the
     * cutout presenter with the snapshot arguments.
     */
    @Override
    public void drawContent(SnapHelper snapHelper, ImageSize snapshotSize, Rect displayRect) {
        switch (kind) {
            case 10: {
                EraserHost eraserHost = (EraserHost) ((TattooEditEraserFragment) owner).presenter;
                BaseEditFragment eraserView = (BaseEditFragment) eraserHost.viewRef;
                BaseItem eraserItem = eraserHost.item;
                // Both conditions must hold: a zoomed-in canvas, or an untouched identity matrix,
                // is left alone.
                if (eraserItem != null && !eraserItem.checkPreviewMatrixIdentity() && eraserHost.item.mScale < 1.0f) {
                    eraserHost.item.resetMatrixAndProperty();
                    eraserView.applyEdits();
                    eraserView.setPreviewVisible(true);
                    return;
                }
                return;
            }
            case 9: {
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) ((RemoveFragment) owner).presenter;
                RemoveFragment removeView = (RemoveFragment) removePresenter.view;
                BaseItem removeItem = removePresenter.graphicItem;
                if (removeItem != null && !removeItem.checkPreviewMatrixIdentity() && removePresenter.graphicItem.mScale < 1.0f) {
                    removePresenter.graphicItem.resetMatrixAndProperty();
                    // Here the preview is made visible before applyEdits, the reverse of the order
                    // used by the other kinds.
                    removeView.setPreviewVisible(true);
                    removeView.applyEdits();
                    return;
                }
                return;
            }
            case 8: {
                PipEraserPresenter pipPresenter = ((PipEraserFragment) owner).presenter;
                PipEraserFragment pipView = (PipEraserFragment) pipPresenter.view;
                BaseItem pipItem = pipPresenter.graphicItem;
                if (pipItem != null && !pipItem.checkPreviewMatrixIdentity() && pipPresenter.graphicItem.mScale < 1.0f) {
                    pipPresenter.graphicItem.resetMatrixAndProperty();
                    pipView.applyEdits();
                    pipView.setPreviewVisible(true);
                    return;
                }
                return;
            }
            case 3: {
                DoodleImagePresenter doodlePresenter = (DoodleImagePresenter) ((DoodleFragment) owner).presenter;
                ContainerItem canvasItem = doodlePresenter.graphicItem;
                if (canvasItem != null) {
                    // Clears the redraw flag set by setBitmap on every draw, before the zoom
                    // check.
                    canvasItem.mNeedsRedraw = false;
                    if (!doodlePresenter.graphicItem.checkPreviewMatrixIdentity() && doodlePresenter.graphicItem.mScale < 1.0f) {
                        doodlePresenter.graphicItem.resetMatrixAndProperty();
                        ((BaseEditFragment) doodlePresenter.view).applyEdits();
                        ((DoodleFragment) doodlePresenter.view).setPreviewVisible(true);
                    }
                }
                return;
            }
            case 2: {
                CutoutFragment cutoutFragment = (CutoutFragment) owner;
                // Setup needs both the binding and the eraser container. The last argument tells
                // the presenter whether eraser touch mode (type 2) is active.
                if (cutoutFragment.binding != null && ((FragmentCutoutBinding) cutoutFragment.binding).fcEraserContainer != null) {
                    ((CutoutEditor) cutoutFragment.presenter).setup(snapHelper, snapshotSize, displayRect, cutoutFragment.touchControlView.touchType == 2);
                    return;
                }
                return;
            }
            case 0: {
                BlurEraserFragment blurFragment = (BlurEraserFragment) owner;
                // getClass() only forces a NullPointerException when the touch control view is
                // null.
                blurFragment.touchControlView.getClass();
                BlurEffectPresenter blurPresenter = (BlurEffectPresenter) blurFragment.presenter;
                ViewRef blurView = blurPresenter.view;
                BaseItem blurItem = blurPresenter.graphicItem;
                if (blurItem != null && !blurItem.checkPreviewMatrixIdentity() && blurPresenter.graphicItem.mScale < 1.0f) {
                    blurPresenter.graphicItem.resetMatrixAndProperty();
                    ((BaseEditFragment) blurView).applyEdits();
                    ((BlurEraserFragment) blurView).setPreviewVisible(true);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Called when a gesture ends. Each kind syncs its undo/redo buttons and brush width, starts
     * deferred work, or toggles UI. Only kind 0 reads z, and neither float is used.
     */
    @Override
    public void setPosition(boolean z, float f, float f2) {
        switch (kind) {
            case 10: {
                TattooEditEraserFragment tattooFragment = (TattooEditEraserFragment) owner;
                tattooFragment.updateUndoRedoState();
                tattooFragment.onBrushSizeChanged(((FragmentTattooEditEraserBinding) tattooFragment.binding).brushSeekBar.getProgress());
                return;
            }
            case 9: {
                RemoveFragment removeFragment = (RemoveFragment) owner;
                if (removeFragment.binding != null) {
                    ImageRemovePresenter presenter = (ImageRemovePresenter) removeFragment.presenter;
                    // Pending changes set by setBitmap either reveal the AI-remove control (stage
                    // 0) or start the removal (any other stage). The flag is cleared either way,
                    // so one gesture triggers this at most once.
                    if (presenter.hasPendingChanges) {
                        if (presenter.stage == 0) {
                            ((RemoveFragment) presenter.view).setAiRemoveVisible(true);
                        } else {
                            presenter.runRemoveAsync();
                        }
                    }
                    presenter.hasPendingChanges = false;
                    removeFragment.updateBrushWidth(removeFragment.binding.progressBrushWidth.getProgress());
                    return;
                }
                return;
            }
            case 8: {
                PipEraserFragment eraserActivity = (PipEraserFragment) owner;
                if (eraserActivity.binding != null) {
                    // Each end of a pip gesture resets the eraser state and re-applies the brush
                    // width.
                    eraserActivity.resetEraser();
                    eraserActivity.updateBrushWidth(eraserActivity.binding.progressBrushWidth.getProgress());
                    return;
                }
                return;
            }
            case 7: {
                BackgroundFragment2 backgroundFragment2 = (BackgroundFragment2) owner;
                // While the zoom tip is animating, the delayed call is skipped.
                if (!backgroundFragment2.zoomTipAnimating) {
                    backgroundFragment2.hideScaleTextDelayed(2000L);
                    return;
                }
                return;
            }
            case 6: {
                BackgroundFragment backgroundFragment = (BackgroundFragment) owner;
                if (!backgroundFragment.zoomTipAnimating) {
                    backgroundFragment.showZoomTipDelayed(2000L);
                    return;
                }
                return;
            }
            case 3: {
                DoodleFragment doodleFragment = (DoodleFragment) owner;
                if (doodleFragment.binding != null) {
                    doodleFragment.refreshUndoRedo();
                    doodleFragment.checkUnlock();
                    doodleFragment.setBrushWidth(((FragmentDoodleBinding) doodleFragment.binding).progressBrushWidth.getProgress());
                    DoodleView view = (DoodleView) doodleFragment.doodleModel.doodleView;
                    // The eraser is enabled when a redraw is pending, when the stack has at least
                    // two layers and the top one is not hidden, or, with fewer layers, when the
                    // layer is dirty. For example, one layer, not dirty and no redraw pending
                    // leaves it disabled.
                    doodleFragment.setEraserEnabled(view.needsRedraw || !(view.undoStack != null && view.undoStack.size() >= 2
                            ? ((DoodleLayer) view.undoStack.get(view.undoStack.size() - 1)).hidden : !view.layerDirty));
                    if (doodleFragment.doodleAdapter != null) {
                        int position = doodleFragment.doodleAdapter.getSelectedPosition();
                        // An out-of-range selection, such as -1, skips recording the paint id.
                        if (position < 0 || position >= doodleFragment.doodleAdapter.getData().size()) {
                            return;
                        }
                        DoodlePaintBean paintBean = (DoodlePaintBean) doodleFragment.doodleAdapter.getData().get(position);
                        ((DoodleImagePresenter) doodleFragment.presenter).failedUrls.add(paintBean.mPaintId);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                CutoutFragment cutoutFragment = (CutoutFragment) owner;
                if (cutoutFragment.binding != null && ((FragmentCutoutBinding) cutoutFragment.binding).fcEraserContainer != null) {
                    View imgRedo = ((FragmentCutoutBinding) cutoutFragment.binding).fcEraserContainer.imgRedo;
                    ArrayList redoStack = cutoutFragment.maskController.strokeState.redoStrokes;
                    // Redo is enabled only when redo strokes exist, and undo only when the mask
                    // controller has strokes.
                    imgRedo.setEnabled(redoStack != null && redoStack.size() > 0);
                    cutoutFragment.binding.fcEraserContainer.imgUndo.setEnabled(cutoutFragment.maskController.hasStrokes());
                    cutoutFragment.updateBrushSize(((FragmentCutoutBinding) cutoutFragment.binding).fcEraserContainer.progressBrushWidth.getProgress());
                    return;
                }
                return;
            }
            case 0: {
                BlurEraserFragment blurFragment = (BlurEraserFragment) owner;
                BlurEffectPresenter blurPresenter = (BlurEffectPresenter) blurFragment.presenter;
                if (blurFragment.touchControlView.getTouchType() == 2) {
                    if (blurFragment.binding != null) {
                        blurFragment.binding.fcEraserContainer.imgRedo.setEnabled(blurFragment.blurEditor.strokeState.redoStrokes != null && blurFragment.blurEditor.strokeState.redoStrokes.size() > 0);
                        blurFragment.binding.fcEraserContainer.imgUndo.setEnabled(blurFragment.blurEditor.hasStrokes());
                    }
                    // In eraser touch mode the brush size is re-synced after the buttons are
                    // updated.
                    blurFragment.setSeekBarProgress(((FragmentBlurBinding) blurFragment.binding).fcEraserContainer.progressBrushWidth.getProgress());
                }
                // The center-point overlay toggles only when z is true and the blur config has a
                // center point.
                if (!z || blurPresenter.config == null || !blurPresenter.config.hasCenterPoint()) {
                    return;
                }
                // This toggles the overlay: when it is missing it is rebuilt from the config, and
                // when it is present it is detached.
                if (blurPresenter.graphicItem.attachedOverlay == null) {
                    blurPresenter.updateCenterPoint(blurPresenter.config);
                } else {
                    blurPresenter.graphicItem.setAttachedOverlay(null);
                }
                ((BaseEditFragment) blurPresenter.view).refreshView();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Resets the active target's transform to its initial state, usually followed by a refresh. z
     * matters only for kind 1, where true resets the foreground.
     */
    @Override
    public final void setEnabledState(boolean z) {
        switch (kind) {
            case 5: {
                FramePresenter framePresenter = (FramePresenter) ((FrameFragment) owner).presenter;
                FrameProperty frameProperty = framePresenter.frameProperty;
                int selectedIndex = frameProperty.selectedIndex;
                if (selectedIndex >= 0 && selectedIndex < frameProperty.renderItems.size()) {
                    FrameRenderItem frameRenderItem = frameProperty.renderItems.get(frameProperty.selectedIndex);
                    // The scalar fields go back to their defaults and the offset to zero, so they
                    // agree with the matrix rebuilt below.
                    frameRenderItem.scale = frameRenderItem.defaultScale;
                    frameRenderItem.rotation = frameRenderItem.defaultRotation;
                    frameRenderItem.translateX = 0.0f;
                    frameRenderItem.translateY = 0.0f;
                    // The ratio is the frame's width over its height, for example 16 by 9 gives
                    // 1.778.
                    float f = ((frameProperty.ratioWidth * 1.0f) / frameProperty.ratioHeight);
                    // The base matrix is rebuilt first, so the default scale and then the default
                    // rotation are applied on top of it.
                    frameProperty.transform(frameProperty.source, f, frameRenderItem.matrix, frameRenderItem.bounds);
                    MatrixUtils.scale(frameRenderItem.defaultScale, frameRenderItem.defaultScale, frameRenderItem.matrix);
                    MatrixUtils.rotate(frameRenderItem.defaultRotation, frameRenderItem.matrix);
                }
                ((BaseEditFragment) framePresenter.view).refreshView();
                return;
            }
            case 4: {
                EffectPresenter effectPresenter = (EffectPresenter) ((EffectFragment) owner).presenter;
                RenderState effectState = effectPresenter.state;
                if (effectState.isTransformable()) {
                    // The effect resets against the ratio source's current ratio, using its stored
                    // initial scale and rotation.
                    effectState.resetTransform(effectPresenter.ratioSource.getRatio(), effectState.initialScale, effectState.initialRotation);
                    ((BaseEditFragment) effectPresenter.view).refreshView();
                    return;
                }
                return;
            }
            case 3: {
                DoodleImagePresenter doodlePresenter = (DoodleImagePresenter) ((DoodleFragment) owner).presenter;
                doodlePresenter.graphicItem.resetMatrixAndProperty();
                ((BaseEditFragment) doodlePresenter.view).refreshView();
                return;
            }
            case 8: {
                PipEraserPresenter pipPresenter = ((PipEraserFragment) owner).presenter;
                pipPresenter.graphicItem.resetMatrixAndProperty();
                ((PipEraserFragment) pipPresenter.view).refreshView();
                return;
            }
            default: {
                EraserHost eraserHost = (EraserHost) ((TattooEditEraserFragment) owner).presenter;
                eraserHost.item.resetMatrixAndProperty();
                ((BaseEditFragment) eraserHost.viewRef).refreshView();
                return;
            }
            case 9: {
                RemoveFragment removeFragment = (RemoveFragment) owner;
                ImageRemovePresenter removePresenter = (ImageRemovePresenter) removeFragment.presenter;
                removePresenter.graphicItem.resetMatrixAndProperty();
                ((RemoveFragment) removePresenter.view).refreshView();
                removeFragment.syncMaskTransform();
                return;
            }
            case 6: {
                BackgroundFragment backgroundFragment = (BackgroundFragment) owner;
                ((ImageBackgroundPresenter) backgroundFragment.presenter).resetTransform();
                // The scale label shows the reset scale as a percentage before the zoom tip is
                // scheduled.
                BackgroundFragment.showScaleText(backgroundFragment, TextUtils.concat(String.valueOf((int) (((ImageBackgroundPresenter) backgroundFragment.presenter).bgProperty.scale * 100.0f)), "%"));
                backgroundFragment.showZoomTipDelayed(2000L);
                return;
            }
            case 7: {
                BackgroundFragment2 backgroundFragment2 = (BackgroundFragment2) owner;
                ((ImageBackgroundPresenter) backgroundFragment2.presenter).resetTransform();
                // After the reset, this screen shows the scale label and schedules it to hide
                // after 2000 ms.
                BackgroundFragment2.showScaleText(backgroundFragment2, TextUtils.concat(String.valueOf((int) (((ImageBackgroundPresenter) backgroundFragment2.presenter).bgProperty.scale * 100.0f)), "%"));
                backgroundFragment2.hideScaleTextDelayed(2000L);
                return;
            }
            case 2:
                ((CutoutEditor) ((CutoutFragment) owner).presenter).resetTransform();
                return;
            case 1: {
                CutoutEditTool cutoutEditTool = (CutoutEditTool) ((CutoutEditFragment) owner).presenter;
                BaseItem ratioRefItem = cutoutEditTool.dataHolder;
                if (z) {
                    cutoutEditTool.state.resetForeground();
                    // After the foreground is reset, the foreground item is fitted to the data
                    // holder's ratio, which is passed for both arguments.
                    cutoutEditTool.settings.getForegroundItem().fitToRatio(ratioRefItem.getRatio(), ratioRefItem.getRatio());
                } else if (cutoutEditTool.settings.getEditMode() == 4) {
                    TransformState2 cutoutState = cutoutEditTool.state;
                    float ratio = ratioRefItem.getRatio();
                    // The base scale is read before resetBackground, so applyRatio receives the
                    // value from before the reset.
                    float baseScale = cutoutEditTool.state.getBaseScale();
                    cutoutState.resetBackground();
                    cutoutState.applyRatio(ratio, baseScale);
                }
                ((CutoutEditFragment) cutoutEditTool.view).refreshView();
                return;
            }
            case 0: {
                BlurEraserFragment blurEraserFragment = (BlurEraserFragment) owner;
                BlurEffectPresenter blurEffectPresenter = (BlurEffectPresenter) blurEraserFragment.presenter;
                boolean isEraser = blurEraserFragment.touchControlView.getTouchType() == 2;
                RenderState blurConfig = blurEffectPresenter.config;
                // Eraser touch mode resets the canvas item; otherwise the blur overlay is reset
                // against the image item's ratio. A config that is not transformable is left
                // untouched, with no refresh.
                if (isEraser) {
                    blurEffectPresenter.graphicItem.resetMatrixAndProperty();
                    ((BaseEditFragment) blurEffectPresenter.view).refreshView();
                    return;
                } else if (blurConfig.isTransformable()) {
                    blurConfig.resetTransform(blurEffectPresenter.imageItem.getRatio(), blurConfig.initialScale, blurConfig.initialRotation);
                    ((BaseEditFragment) blurEffectPresenter.view).refreshView();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
