/*
 * Routes canvas gestures to the items of a ContainerItem: stickers, grid images in collage mode,
 * and the sticker selected in the container's PipList background. Most gesture callbacks branch on
 * whether the container is in collage mode with a non-sticker current item. They also branch on
 * the mode field, which onProgressChanged sets, and several paths act only when it is 0.
 * getPointerIndex sees raw events: on down it commits leftovers and tests the PipList sticker's
 * handles, and while releasedItem is set it turns moves into rotate-and-scale. pendingItem and
 * releasedItem are handed to touchHandler by commitPendingItem on up, cancel, the next down, or
 * reset.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;
import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

public final class GraphicTouchController extends TransformTouchController implements PlaybackStateListener2 {

    /**
     * Created on the first down over a draggable sticker, then reset and re-laid-out around that
     * sticker on every later such down.
     */
    public EventBuilder cornerHandles;
    /**
     * When set and not allowing snapping, handleControlPress hit-tests its rectangles in texture
     * space and stores the result in its mode.
     */
    public SnapHelper2 cropHandler;

    /**
     * Grid image under the gesture in collage mode. Cleared on every down and filled lazily by
     * ensureSelectedItem or onTouchEvent.
     */
    public GridImageItem selectedSticker;

    /**
     * Sticker grabbed by its bottom handle. While it is non-null, getPointerIndex consumes every
     * event to rotate and scale it.
     */
    public EditableSticker releasedItem;
    /**
     * PipList sticker whose cell was under the down point. onFling moves it, and commitPendingItem
     * reports it.
     */
    public EditableSticker pendingItem;
    /**
     * Despite its name, holds the previous pointer distance from the sticker centre, used as the
     * scale baseline. 0 means no baseline yet.
     */
    public float lastRotateDelta;
    /**
     * Angle of the last accepted pointer position around the grabbed sticker's centre.
     */
    public float startRotateAngle;

    /**
     * Receives drags when the container needs an overlay, and endDrag when selectItemAt sees an
     * active selection.
     */
    public ItemSwapHelper lineEditor;

    public GraphicTouchController(Context c, TouchControlView cv) {
        super(c, cv);
    }

    @Override
    public final void onLongPress() {
        // currentItem is cleared before onItemRemoved, so the handler sees the item already
        // deselected.
        if (this.touchHandler != null) {
            BaseItem baseItem = this.currentItem;
            if (baseItem != null) {
                this.currentItem = null;
                this.touchHandler.onItemRemoved(baseItem);
            }
        }
    }

    @Override
    public final boolean onScroll(float degree, float x, float y) {
        // In collage mode with a non-sticker item, only a grid image that is not released is
        // rotated, and only in mode 0. Otherwise rotateItem handles it.
        if (this.container.isCollageMode() && !FileDownloader.isStickerItem(this.currentItem)) {
            if (this.mode != 0) {
                return false;
            }
            this.ensureSelectedItem();
            GridImageItem gridImageItem = this.selectedSticker;
            if (gridImageItem != null && !gridImageItem.released) {
                // snapAngle yields an absolute angle but setRotate takes a delta. Example: current
                // 10 snapped to 15 calls setRotate(5).
                gridImageItem.setRotate(this.snapHelper.snapAngle(degree, gridImageItem.mRotateAngle) - this.selectedSticker.mRotateAngle);
            }
            return true;
        } else {
            return this.rotateItem(degree);
        }
    }

    @Override
    public final boolean onFling(MotionEvent event, float distanceX, float distanceY) {
        EditableSticker editableSticker = this.pendingItem;
        if (editableSticker != null) {
            TouchControlView cv = this.touchView;
            Rect rect = cv.getLimitRect();
            // An empty limit rect or zero container scale skips the move, avoiding division by
            // zero.
            if (rect != null && rect.width() > 0 && rect.height() > 0) {
                ContainerItem container = this.container;
                float f = container.mScale;
                if (f != 0.0f) {
                    // Pixel distance becomes a fraction of the limit rect at the current zoom.
                    // Example: distanceX 50, mScale 2, width 500 adds 0.05.
                    editableSticker.mTranslateX += (distanceX / f) / rect.width();
                    editableSticker.mTranslateY += (distanceY / this.container.mScale) / rect.height();
                    CropLayoutHelper.getInstance(this.context).applyMatrix(editableSticker);
                    this.touchView.refreshContainer();
                }
            }
        } else {
            // A selected PipList sticker exists but the touch did not start in its cell, so the
            // fling is consumed without moving anything.
            if (this.findDraggableItem() != null) {
                return true;
            }
            if (this.container.isCollageMode() && !FileDownloader.isStickerItem(this.currentItem)) {
                if (this.mode != 0) {
                    return false;
                }
                this.ensureSelectedItem();
                GridImageItem gridImageItem = this.selectedSticker;
                if (gridImageItem != null) {
                    this.dragSelectedItem(gridImageItem, event, distanceX, distanceY);
                }
            } else {
                if (this.currentItem == null) {
                    return false;
                }
                // A drag lock still consumes the fling so nothing else reacts.
                if (this.interactionState.isDragLocked()) {
                    return true;
                }
                this.onDragMove(event, distanceX, distanceY);
            }
        }
        return true;
    }

    @Override
    public final boolean onScale(MotionEvent event, float pivotX, float pivotY, float distance) {
        // The pivotX argument is what gets passed to scaleItem as the scale factor, both here and
        // through onScaleBy.
        if (this.container.isCollageMode() && !FileDownloader.isStickerItem(this.currentItem)) {
            if (this.mode == 0) {
                this.ensureSelectedItem();
                GridImageItem gridImageItem = this.selectedSticker;
                if (gridImageItem != null && !gridImageItem.released) {
                    overlayManager.getClass();
                    if (CropOverlayManager.scaleItem(gridImageItem, pivotX)) {
                        // Mirrors the new scale into translationArray slot 2, next to the
                        // translation kept in slots 0 and 1 by dragSelectedItem.
                        this.selectedSticker.translationArray[2] = this.selectedSticker.mScale;
                        this.touchView.refreshContainer();
                        return true;
                    }
                }
            }
        } else {
            if (this.currentItem == null) return true;
            if (this.interactionState.isScaleLocked()) return true;
            this.onScaleBy(pivotX);
        }
        return true;
    }

    @Override
    public final boolean onScaleBy(float scale) {
        BaseItem baseItem = this.currentItem;
        overlayManager.getClass();
        // Refreshes only when scaleItem reports a change, yet always returns true so the scale
        // gesture stays consumed.
        if (CropOverlayManager.scaleItem(baseItem, scale)) {
            this.touchView.refreshContainer();
        }
        return true;
    }

    @Override
    public final int getPointerIndex(MotionEvent event) {
        // Masked actions: 0 is down, 1 is up, 2 is move, 3 is cancel. The method returns 2 for
        // every event it handles itself.
        int n = event.getActionMasked();
        TouchControlView cv = this.touchView;
        if (n == 0) {
            // Reports anything left from the previous gesture before state for the new one is set
            // up.
            this.commitPendingItem();
            this.selectedSticker = null;
            this.enabled = false;
            PointF textRuler = cv.mapToPreview(event.getX(), event.getY());
            EditableSticker editableSticker = this.findDraggableItem();
            if (editableSticker != null && this.container != null) {
                if (this.cornerHandles == null) {
                    this.cornerHandles = new EventBuilder(this.controlMetrics);
                }
                this.cornerHandles.reset();
                this.cornerHandles.updateRects(editableSticker, this.container.mScale, cv.getLimitRect());
                EventBuilder eventBuilder = this.cornerHandles;
                // The centre handle removes the sticker. pendingItem is nulled, and releasedItem
                // was just cleared by the commit, so nothing re-adds it on up.
                if (((HandleState) eventBuilder.centerState).area.contains(textRuler.x, textRuler.y) && ((HandleState) this.cornerHandles.centerState).isEnabled()) {
                    if (this.touchHandler != null) {
                        this.touchHandler.onItemRemoved(editableSticker);
                    }
                    this.pendingItem = null;
                    return 2;
                }
                eventBuilder = this.cornerHandles;
                // The bottom handle starts rotate-and-scale around the centre stored in
                // mDstPosition slots 8 and 9. The distance baseline is reset so the first move
                // only sets it.
                if (((HandleState) eventBuilder.bottomState).area.contains(textRuler.x, textRuler.y) && ((HandleState) this.cornerHandles.bottomState).isEnabled()) {
                    this.releasedItem = editableSticker;
                    PointF dst = new PointF(textRuler.x, textRuler.y);
                    float x = editableSticker.mDstPosition[8];
                    float y = editableSticker.mDstPosition[9];
                    PointF center = new PointF(x, y);
                    this.startRotateAngle = GeometryUtils.angleBetween(dst, center);
                    this.lastRotateDelta = 0;
                    this.pendingItem = null;
                    return 2;
                }
            }
            EditableSticker editableSticker2 = null;
            float x = textRuler.x;
            float y = textRuler.y;
            // The PipList's selected sticker becomes pending only if the down lands in that same
            // cell. Otherwise pendingItem is null.
            if (this.container != null && this.container.isCollageMode()) {
                PipList pipList = this.container.getBackground();
                if (pipList != null && pipList.getSelectedIndex() >= 0) {
                    editableSticker2 = pipList.getSelectedSticker();
                    if (editableSticker2 != null) {
                        int boundIndex = pipList.indexAt(x, y);
                        if (boundIndex != pipList.getSelectedIndex()) {
                            editableSticker2 = null;
                        }
                    }
                }
            }
            this.pendingItem = editableSticker2;
        }
        if (this.releasedItem != null) {
            if (n == 2) {
                PointF central = new PointF(this.releasedItem.mDstPosition[8], this.releasedItem.mDstPosition[9]);
                PointF textRuler = cv.mapToPreview(event.getX(), event.getY());
                float degree = GeometryUtils.angleBetween(textRuler, central);
                float diff = this.startRotateAngle - degree;
                // Take the short way round when the angle wraps past 180 degrees
                if (Math.abs(diff) > 300) {
                    // Example: the angle goes from 355 to 5, so diff is 350 and becomes -1 * (360
                    // - 350) = -10, and the sticker turns +10 instead of -350.
                    float t = (diff / Math.abs(diff));
                    t = -t;
                    diff = t * (360 - Math.abs(diff));
                }
                // Changes of 0.005 degrees or less leave startRotateAngle unchanged, so tiny moves
                // accumulate until they pass the threshold.
                if (Math.abs(diff) > 0.005f) {
                    this.releasedItem.setRotation(this.releasedItem.mRotateAngle - diff);
                    this.startRotateAngle = degree;
                }
                float dataValue = GeometryUtils.distance(textRuler.x, textRuler.y, central.x, central.y);
                // Scaling uses only points more than 50 from the centre, where small jitter barely
                // changes the ratio. Example: distances 100 then 120 scale by 1.2.
                if (dataValue > 50) {
                    if (this.lastRotateDelta == 0) {
                        this.lastRotateDelta = dataValue;
                    } else {
                        float scale = dataValue / this.lastRotateDelta;
                        EditableSticker editableSticker = this.releasedItem;
                        // Applied only if AspectRatioMatrix.canScale accepts it for mScale times
                        // zoomLimit with limits 0.02 and 5.0. The baseline is updated either way.
                        if (AspectRatioMatrix.canScale(editableSticker.mScale * editableSticker.zoomLimit, scale, 0.02f, 5.0f)) {
                            this.releasedItem.scaleBy(scale);
                        }
                        this.lastRotateDelta = dataValue;
                    }
                }
                cv.refreshContainer();
                return 2;
            }
            // Up or cancel ends the grab, and commitPendingItem reports releasedItem as added.
            if (n == 1 || n == 3) {
                this.commitPendingItem();
                return 2;
            }
            return 2;
        }
        int n2 = super.getPointerIndex(event);
        // Commits after the superclass has handled up or cancel, so its result is returned
        // unchanged.
        if (n == 1 || n == 3) {
            this.commitPendingItem();
        }
        return n2;
    }

    public final EditableSticker findDraggableItem() {
        PipList pipList;
        // Returns null outside collage mode, without a PipList, or when nothing is selected in it.
        if (this.container != null && this.container.isCollageMode() && (pipList = this.container.getBackground()) != null && pipList.getSelectedIndex() >= 0) {
            return pipList.getSelectedSticker();
        }
        return null;
    }

    public final void commitPendingItem() {
        // releasedItem wins over pendingItem. Both are cleared before notifying, so a second call
        // reports nothing.
        EditableSticker editableSticker = this.releasedItem != null ? this.releasedItem : this.pendingItem;
        this.releasedItem = null;
        this.pendingItem = null;
        if (editableSticker != null && this.touchHandler != null) {
            this.touchHandler.onItemAdded(editableSticker);
        }
    }

    @Override
    public final void setOffset(float x, float y) {
        // Hit-tests at the stored x and y. Tapping the already selected index deselects, and so
        // does missing when nothing was selected, since both indices are then -1.
        if (this.mode == 0) {
            int selIndex = this.container.getSelectedIndex();
            int index = this.container.findHitItemIndex(this.x, this.y);
            this.container.setSelectedIndex(index);
            this.sameItem = selIndex == index;
            TouchControlView cv = this.touchView;
            if (this.sameItem) {
                this.container.setSelectedIndex(-1);
                this.currentItem = null;
                this.onItemSelected(null, this.sameItem, selIndex);
                cv.refreshContainer();
            } else {
                this.enabled = true;
                this.currentItem = this.container.getSelectedItem();
                this.onItemSelected(this.currentItem, this.sameItem, selIndex);
                if (this.currentItem != null) {
                    // enabled was just set to true, so a grid image item returns here before the
                    // refresh.
                    if (FileDownloader.isGridImageItem(this.currentItem) && (cv.moved || this.enabled)) {
                        return;
                    }
                    cv.refreshContainer();
                }
            }
        }
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
    }

    @Override
    public final void onControlsEnd() {
        // Pushes the finished transform: stickers go to StickerLayout, and grid images refit their
        // pips.
        if (FileDownloader.isStickerItem(this.currentItem)) {
            StickerLayout.getInstance(this.context).updateTransform((StickerItem) this.currentItem);
        } else {
            if (FileDownloader.isGridImageItem(this.currentItem)) {
                GridImageItem gridImageItem = (GridImageItem) this.currentItem;
                gridImageItem.fitPipsToContainer(gridImageItem);
            }
        }
    }

    @Override
    public final void onRotateBy(float degree) {
        BaseItem baseItem;
        if (FileDownloader.isStickerItem(this.currentItem)) {
            baseItem = this.currentItem;
            // Stickers store the snapped absolute angle directly, while grid images take the
            // difference through setRotate.
            baseItem.mRotateAngle = this.snapHelper.snapAngle(degree, baseItem.mRotateAngle);
        } else {
            if (FileDownloader.isGridImageItem(this.currentItem)) {
                float a = this.snapHelper.snapAngle(degree, this.currentItem.mRotateAngle);
                GridImageItem gridImageItem = (GridImageItem) this.currentItem;
                gridImageItem.setRotate(a - gridImageItem.mRotateAngle);
            }
        }
        this.touchView.refreshContainer();
    }

    @Override
    public final void onItemSelected(BaseItem baseItem, boolean same, int index) {
        if (this.touchHandler != null) {
            this.touchHandler.onItemStateChanged(baseItem, same, index);
        }
    }

    @Override
    public final BaseItem findItemAt(int hitResult) {
        return this.container.mBoundItems.get(hitResult);
    }

    @Override
    public final int hitTestControl(float px, float py) {
        return this.container.findBoundItemAt(px, py, this.mode);
    }

    @Override
    public final void onItemUpdated(BaseItem baseItem) {
        if (this.touchHandler != null && baseItem != null) {
            this.touchHandler.onItemAdded(baseItem);
        }
    }

    @Override
    public final int selectItemAt(MotionEvent event) {
        int selectResult = super.selectItemAt(event);
        // Ends any line drag when the superclass consumed the press, a selection exists, or a
        // PipList sticker is selected.
        if (selectResult == 2 || this.hasSelection || this.findDraggableItem() != null) {
            if (this.lineEditor != null) {
                this.lineEditor.endDrag();
            }
        }
        return selectResult;
    }

    @Override
    public final boolean clearSelection() {
        // Outside mode 0, or for a sticker, the selection is dropped and false returned. Otherwise
        // the result is whether the touch view moved.
        if (this.mode != 0) {
            currentItem = null;
            this.onItemSelected(null, false, -1);
            return false;
        } else if (FileDownloader.isStickerItem(this.currentItem)) {
            this.currentItem = null;
            this.onItemSelected(null, false, -1);
            return false;
        }
        return this.touchView.moved;
    }

    @Override
    public final void onCornerHandleDown() {
        if (this.touchHandler != null && currentItem != null) {
            // The second argument is false only for BitmapHolder items.
            this.touchHandler.onItemChecked(currentItem, !(currentItem instanceof BitmapHolder));
        }
    }

    @Override
    public final void onPivotHandleDown() {
        if (touchHandler != null && currentItem != null) {
            this.touchHandler.onItemFocused(currentItem);
        }
    }

    @Override
    public final void onItemReset() {
        this.container.resetSelectedBoundIndex();
    }

    @Override
    public final void onBeginSelect() {
        if (this.currentItem != null) {
            StickerItem root = this.container.getSelectedBoundItem();
            // Swaps in the container's instance when the two are equal but distinct, so later
            // edits change the object the container holds.
            if (this.currentItem.equals(root) && this.currentItem != root) {
                this.currentItem = root;
            }
        }
    }

    @Override
    public final void onIndexSelected(int dropState) {
        this.container.setSelectedBoundIndex(dropState);
    }

    @Override
    public final int onIndexDeselected(int dropState) {
        return this.container.moveBoundItemToEnd(dropState);
    }

    @Override
    public final void reset() {
        this.touchActive = false;
        this.commitPendingItem();
    }

    @Override
    public final boolean onPan(int left, int top, int right, int bottom) {
        this.touchActive = false;
        return false;
    }

    @Override
    public final void onProgressChanged(int progress) {
        this.mode = progress;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Does nothing while the interaction state's active handle is active.
        if (((HandleState) this.interactionState.activeHandle).active) {
            return false;
        }
        TouchControlView cv = this.touchView;
        if (!this.hasSelection) {
            if (this.mode != 0) {
                this.currentItem = null;
                this.onItemSelected(null, false, -1);
                return false;
            }
            // Hit-tests at the stored down point. A valid index becomes selectedSticker through a
            // GridImageItem cast, and -1 clears the selection.
            int index = this.container.findHitItemIndex(this.x, this.y);
            if (index == -1) {
                this.container.setSelectedIndex(-1);
                this.currentItem = null;
                this.onItemSelected(null, false, -1);
                cv.refreshContainer();
            } else if (index >= 0 && index < this.container.mItems.size()) {
                this.selectedSticker = (GridImageItem) this.container.mItems.get(index);
            }
            if (this.selectedSticker == null) {
                return false;
            }
            if (this.touchHandler != null) {
                // The handler receives the touch in preview coordinates.
                PointF point = cv.mapToPreview(event.getX(), event.getY());
                this.touchHandler.onItemTouched(this.selectedSticker, point.x, point.y);
                return true;
            }
        } else if (this.currentItem != null && this.touchHandler != null) {
            PointF point = cv.mapToPreview(event.getX(), event.getY());
            this.touchHandler.onItemTouched(this.currentItem, point.x, point.y);
        }
        return true;
    }

    @Override
    public final boolean handleTouchUp(MotionEvent event) {
        this.touchActive = false;
        TouchControlView cv = this.touchView;
        // A single tap means the pointer never moved and the up is near the down. Without a
        // selection it schedules a long press instead of releasing.
        boolean singleTap = !this.pointerMoved && cv.isTapNearDown(event);
        this.onFocusChanged(singleTap);
        if (singleTap && !this.hasSelection) {
            cv.scheduleLongPress(event.getX(), event.getY());
            return true;
        }
        if (FileDownloader.isStickerItem(this.currentItem)) {
            // The sticker may be pushed back inside the limit rect on release.
            if (this.snapHelper.keepWithinBounds(cv.getLimitRect(), this.currentItem)) {
                cv.refreshContainer();
            }
            if (this.interactionState.isReleaseLocked()) {
                return false;
            }
            // The update is reported only when the transform differs from the itemTransform
            // snapshot.
            if (EditorProUtils.isTransformChanged(this.currentItem, this.itemTransform)) {
                this.onItemUpdated(this.currentItem);
            }
            this.onControlsEnd();
        }
        return true;
    }

    @Override
    public final void onDragMove(MotionEvent event, float f, float f2) {
        // No drag while pointerMoved is set.
        if (this.pointerMoved) {
            return;
        }
        if (FileDownloader.isStickerItem(this.currentItem)) {
            StickerItem stickerItem = (StickerItem) this.currentItem;
            TouchControlView cv = this.touchView;
            Rect limitRect = cv.getLimitRect();
            // Distances are normalised to the limit rect at the current zoom, as in onFling.
            float dx = (f / this.container.mScale) / limitRect.width();
            float dy = (f2 / this.container.mScale) / limitRect.height();
            // Runs before the snap, so StickerLayout receives the transform as it was before this
            // move.
            onControlsEnd();
            float x = this.currentItem.mTranslateX;
            float y = this.currentItem.mTranslateY;
            float[] snapped = snapHelper.computeSnapOffset(dx, dy, x, y, stickerItem, null, limitRect.width(), limitRect.height());
            // computeSnapOffset returns the new translation, or null, which leaves the sticker
            // where it is.
            if (snapped != null) {
                stickerItem.mTranslateX = snapped[0];
                stickerItem.mTranslateY = snapped[1];
                cv.refreshContainer();
            }
            return;
        }
        if (FileDownloader.isGridImageItem(this.currentItem)) {
            this.dragSelectedItem((GridImageItem) this.currentItem, event, f, f2);
        }
    }

    public final void ensureSelectedItem() {
        if (this.selectedSticker != null) return;
        int index = this.container.findHitItemIndex(x, y);
        if (index >= 0 && index < this.container.mItems.size()) {
            this.selectedSticker = (GridImageItem) this.container.mItems.get(index);
        }
    }

    public final void dragSelectedItem(GridImageItem item, MotionEvent event, float f, float f2) {
        // With container text, drags go to the line editor when an overlay is needed. Otherwise
        // they add directly without snapping.
        if (!TextUtils.isEmpty(this.container.mText)) {
            TouchControlView cv = this.touchView;
            Rect rect = cv.getLimitRect();
            if (this.container.mNeedsOverlay) {
                PointF textRuler = cv.mapToPreview(event.getX(), event.getY());
                float dx = f / rect.width();
                float dy = f2 / rect.height();
                this.lineEditor.dragTo(textRuler.x, textRuler.y, dx, dy);
                return;
            }
            float dx = f / rect.width();
            float dy = f2 / rect.height();
            item.mTranslateX += dx;
            item.mTranslateY += dy;
            this.touchView.refreshContainer();
            return;
        }
        TouchControlView cv = this.touchView;
        Rect rect = cv.getLimitRect();
        if (this.container.mNeedsOverlay) {
            PointF textRuler = cv.mapToPreview(event.getX(), event.getY());
            float dx = f / rect.width();
            float dy = f2 / rect.height();
            this.lineEditor.dragTo(textRuler.x, textRuler.y, dx, dy);
            return;
        }
        // This path doubles the delta and snaps within the shape bounds truncated to int. Example:
        // f 50 over width 500 gives 0.2 here but 0.1 in the text path.
        float dx = 2 * f / rect.width();
        float dy = 2 * f2 / rect.height();
        RectF rectF = item.gridLayout.shape.getBounds();
        float width = rectF.width();
        float height = rectF.height();
        float bounds[] = snapHelper.computeSnapOffset(dx, dy, item.mTranslateX, item.mTranslateY, item, null, (int) width, (int) height);
        if (bounds != null) {
            item.mTranslateX = bounds[0];
            item.mTranslateY = bounds[1];
            item.fitPipsToContainer(item);
            // The translation is copied into translationArray slots 0 and 1, beside the scale kept
            // in slot 2.
            item.translationArray[0] = item.mTranslateX;
            item.translationArray[1] = item.mTranslateY;
            cv.refreshContainer();
        }
    }

    @Override
    public final int handleControlPress(PointF point) {
        int r = super.handleControlPress(point);
        // A press the superclass handled is passed through untouched.
        if (r == 2) {
            return r;
        }
        if (cropHandler != null && !this.cropHandler.allowsSnapping()) {
            String name = this.cropHandler.graphicsItem.mTagString;
            // Grids whose tag is in iconGridNames skip crop hit-testing.
            if (!IconGridRegistry.iconGridNames.contains(name)) {
                float x = point.x;
                float y = point.y;
                BaseItem item = this.cropHandler.graphicsItem;
                // Copies the container's size, spacing and padding into the crop handler before
                // the hit test.
                this.cropHandler.lineStyle = item.mDealContainerWidth;
                this.cropHandler.lineColor = item.mDealContainerHeight;
                this.cropHandler.selectedItems.clear();
                System.currentTimeMillis();
                this.cropHandler.lineWidth = this.cropHandler.graphicsItem.getSpacing();
                this.cropHandler.opacity = this.cropHandler.graphicsItem.mPadding;
                ContainerItem container = this.cropHandler.graphicsItem;
                // Map the touch point from preview space into texture space
                float mappedX = x / container.mPreviewPortWidth * container.mDealTextureWidth;
                float mappedY = y / container.mPreviewPortHeight * container.mDealTextureHeight;
                // Example: x 270 with port width 540 and texture width 1080 gives 540, which is
                // then passed with the container matrix to MathUtil.mapToTexture.
                float result[] = MathUtil.mapToTexture(container.mDealTextureWidth, container.mDealTextureHeight, container.mMatrix, mappedX, mappedY);
                // The first enabled rectangle containing the point, in the order shown, sets mode
                // to 1, 4, 2 or 8. A miss sets 16 and returns 1.
                if (this.cropHandler.visible && this.cropHandler.bounds.contains(result[0], result[1])) {
                    this.cropHandler.mode = 1;
                } else if (this.cropHandler.enabled && this.cropHandler.clipRect.contains(result[0], result[1])) {
                    this.cropHandler.mode = 4;
                } else if (this.cropHandler.hovered && this.cropHandler.sourceRect.contains(result[0], result[1])) {
                    this.cropHandler.mode = 2;
                } else if (this.cropHandler.flipped && this.cropHandler.targetRect.contains(result[0], result[1])) {
                    this.cropHandler.mode = 8;
                } else {
                    this.cropHandler.mode = 16;
                    return 1;
                }
                // A hit selects only in mode 0. In other modes the crop mode is still stored but 1
                // is returned.
                if (this.mode == 0) {
                    this.hasSelection = true;
                    return 2;
                }
            }
        }
        return 1;
    }
}
