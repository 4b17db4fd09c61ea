/*
 * Routes gesture callbacks from the base transform controller to sticker items. Plain stickers
 * (ItemUtils.isSticker but not EditableSticker) are moved, rotated and scaled through snapHelper
 * and pushed to StickerLayout. EditableSticker items from stickerManager.mBgItems are transformed
 * and pushed to CropLayoutHelper. When mode is 0 and no sticker is selected, gestures act on
 * pendingItem, the background item under touchX2/touchY2, which getPointerIndex clears on each
 * ACTION_DOWN. A selection deferred through delayedTask on touchView2 is cancelled once a move
 * passes the slop or a second pointer lands, and touchHandler receives the selection, focus,
 * update and removal notifications.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

import java.util.List;

public final class StickerTouchController extends TransformTouchController implements PlaybackStateListener2 {

    /**
     * Set by onLoadingChanged; drawGuides draws nothing while it is false.
     */
    public boolean lineVisible;
    public TouchControlView touchView2;
    /**
     * Found lazily by ensureCurrentItem and kept for the whole gesture.
     */
    public EditableSticker pendingItem;
    /**
     * Posted 70 ms after a tap in clearSelection; cancelDelayedTask removes it only in scene mode.
     */
    public RunnableTask delayedTask;

    @Override
    public final void onItemReset() {
        stickerManager.resetSelectedBoundIndex();
    }

    @Override
    public final void onCornerHandleDown() {
        // The second argument is false for BitmapHolder items; EditableSticker items are skipped
        // while the manager is in scene mode.
        if (touchHandler != null && currentItem != null) {
            if (!(currentItem instanceof EditableSticker) || !stickerManager.isSceneMode()) {
                touchHandler.onItemChecked(currentItem, !(currentItem instanceof BitmapHolder));
            }
        }
    }

    @Override
    public final boolean clearSelection() {
        RunnableTask r = delayedTask;
        // Any nonzero mode drops the selection and reports null with priority -1.
        if (mode != 0) {
            currentItem = null;
            onItemSelected(null, false, -1);
            return false;
        }
        if (ItemUtils.isSticker(currentItem) && !(currentItem instanceof EditableSticker)) {
            switchToCurrent();
            return false;
        }
        // A moved gesture is consumed here and nothing is posted.
        if (touchView.moved) return true;
        // Deferred so that a following move or second pointer can cancel it
        touchView2.postDelayed(r, 70L);
        return false;
    }

    @Override
    public final void onPivotHandleDown() {
        // Same filtering as the corner handle, but reports onItemFocused instead.
        if (touchHandler != null && currentItem != null) {
            if (!(currentItem instanceof EditableSticker) || !stickerManager.isSceneMode()) {
                touchHandler.onItemFocused(currentItem);
            }
        }
    }

    public StickerTouchController(Context context, TouchControlView touchView) {
        super(context, touchView);
    }

    @Override
    public final boolean onScroll(float dx, float dy, float progress) {
        // The dx delta is used as a rotation angle in both branches.
        if (ItemUtils.isSticker(currentItem)) return rotateItem(dx);
        if (mode != 0) return false;
        // Background rotation happens only while neither the top nor the right control is active;
        // the event is consumed even when no item lies under the touch point.
        if (!((ControlState) controlPoints.topState).active && !((ControlState) controlPoints.rightState).active) {
            cancelDelayedTask();
            ensureCurrentItem();
            if (pendingItem != null) {
                float newAngle = snapHelper.snapAngle(dx, pendingItem.mRotateAngle);
                pendingItem.setRotation(newAngle);
                touchView.refreshContainer();
            }
        }
        return true;
    }

    @Override
    public final void onDragMove(MotionEvent event, float dx, float dy) {
        // pointerMoved is set once a second pointer went down, so single-finger moves are ignored
        // for the rest of that gesture.
        if (pointerMoved) return;
        if (ItemUtils.isSticker(currentItem) && !(currentItem instanceof EditableSticker)) {
            StickerItem item = (StickerItem) currentItem;
            TouchControlView view = touchView;
            Rect limitRect = view.getLimitRect();
            // Pixel deltas become fractions of the limit rect at the manager's scale, e.g. dx 50,
            // mScale 2, width 500 gives 0.05.
            float nx = dx / stickerManager.mScale / (float) limitRect.width();
            float ny = dy / stickerManager.mScale / (float) limitRect.height();
            // Runs before the new offset is stored, so the layout receives the transform from the
            // previous step.
            onControlsEnd();
            float tx = currentItem.mTranslateX;
            float ty = currentItem.mTranslateY;
            int w = limitRect.width();
            int h = limitRect.height();
            // Plain stickers snap without other items; a null result leaves the position and the
            // view untouched.
            float[] pos = snapHelper.computeSnapOffset(nx, ny, tx, ty, item, null, w, h);
            if (pos != null) {
                item.mTranslateX = pos[0];
                item.mTranslateY = pos[1];
                view.refreshContainer();
            }
            return;
        }
        if (currentItem instanceof EditableSticker) {
            moveItem((EditableSticker) currentItem, dx, dy);
        }
    }

    @Override
    public final boolean onScaleBy(float scale) {
        // Non-editable items are scaled by CropOverlayManager, with a redraw only when it reports
        // a change.
        if (!(currentItem instanceof EditableSticker)) {
            boolean scaled;
            scaled = CropOverlayManager.scaleItem(currentItem, scale);
            if (scaled) touchView.refreshContainer();
            return true;
        }
        boolean scaled;
        float limit = ((EditableSticker) currentItem).zoomLimit;
        // The effective scale is mScale times zoomLimit, e.g. 0.5 × 2 gives 1.0; when canScale
        // rejects it with the 0.02 and 5.0 bounds, nothing changes but the event is still
        // consumed.
        scaled = AspectRatioMatrix.canScale(currentItem.mScale * limit, scale, 0.02F, 5.0F);
        if (!scaled) return true;
        ((EditableSticker) currentItem).scaleBy(scale);
        ((EditableSticker) currentItem).resetPoints();
        touchView.refreshContainer();
        return true;
    }

    @Override
    public final void onItemUpdated(BaseItem sticker) {
        // A null item is ignored; otherwise it is reported to onItemAdded.
        if (touchHandler != null && sticker != null) {
            touchHandler.onItemAdded(sticker);
        }
    }

    @Override
    public final void onRotateBy(float angle) {
        // Plain stickers take the snapped angle directly, editable ones go through setRotation and
        // resetPoints; the redraw runs even with no selection.
        if (ItemUtils.isSticker(currentItem) && !(currentItem instanceof EditableSticker)) {
            currentItem.mRotateAngle = snapHelper.snapAngle(angle, currentItem.mRotateAngle);
        } else if (currentItem instanceof EditableSticker) {
            float a = snapHelper.snapAngle(angle, currentItem.mRotateAngle);
            ((EditableSticker) currentItem).setRotation(a);
            ((EditableSticker) currentItem).resetPoints();
        }
        touchView.refreshContainer();
    }

    @Override
    public final void onItemSelected(BaseItem state, boolean rotate, int priority) {
        if (touchHandler != null) {
            touchHandler.onItemStateChanged(state, rotate, priority);
        }
    }

    @Override
    public final boolean onPan(int velocityX, int velocityY, int phase, int rotation) {
        // Clearing dragging stops drawGuides; the pan is never consumed.
        dragging = false;
        return false;
    }

    @Override
    public final void onBeginSelect() {
        // When the manager's selected bound item equals the current one but is another instance,
        // it replaces currentItem so later edits act on the manager's object.
        if (currentItem == null) return;
        StickerItem n = stickerManager.getSelectedBoundItem();
        boolean equal = currentItem.equals(n);
        if (!equal) return;
        if (currentItem != n) {
            currentItem = n;
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        stickerManager.setSelectedBoundIndex(index);
    }

    @Override
    public final int onIndexDeselected(int index) {
        return stickerManager.moveBoundItemToEnd(index);
    }

    public final void ensureCurrentItem() {
        // The first item found is kept; a negative or out-of-range index leaves pendingItem null.
        if (pendingItem != null) return;
        int index = stickerManager.findBgItemAt(touchX2, touchY2);
        if (index < 0 || index >= stickerManager.mBgItems.size()) return;
        pendingItem = stickerManager.mBgItems.get(index);
    }

    public final void moveItem(EditableSticker item, float dx, float dy) {
        TouchControlView view = touchView;
        Rect limitRect = view.getLimitRect();
        float nx = dx / stickerManager.mScale / (float) limitRect.width();
        float ny = dy / stickerManager.mScale / (float) limitRect.height();
        onControlsEnd();
        // The snap works on the total offset and stores it back without the source part, e.g. a
        // result of 0.4 with mSrcTranslateX 0.1 gives mTranslateX 0.3.
        float tx = item.mTranslateX + item.mSrcTranslateX;
        float ty = item.mTranslateY + item.mSrcTranslateY;
        List<EditableSticker> others = stickerManager.mBgItems;
        int w = limitRect.width();
        int h = limitRect.height();
        float[] pos = snapHelper.computeSnapOffset(nx, ny, tx, ty, item, others, w, h);
        if (pos != null) {
            item.mTranslateX = pos[0] - item.mSrcTranslateX;
            item.mTranslateY = pos[1] - item.mSrcTranslateY;
            view.refreshContainer();
        }
    }

    public final void cancelDelayedTask() {
        // Outside scene mode the posted task is left to run.
        if (!stickerManager.isSceneMode()) return;
        RunnableTask task = delayedTask;
        touchView2.removeCallbacks(task);
    }

    public final void switchToCurrent() {
        int index = stickerManager.getSelectedIndex();
        int newIndex = stickerManager.findBgItemAt(touchX2, touchY2);
        stickerManager.setSelectedIndex(newIndex);
        sameItem = index == newIndex;
        if (!sameItem) {
            // idx is the moved item's new position; moving an item to the end shifts every later
            // index down by one.
            int idx = stickerManager.moveBgItemToEnd(newIndex);
            if (stickerManager.isBgRenderable()) {
                boolean valid = newIndex >= 0;
                if (valid) {
                    SelfBackground bg = stickerManager.mStyle;
                    // The style's shape index follows the item: if it pointed at the moved item it
                    // takes idx, and if it pointed past newIndex it drops by one, e.g. shape 2
                    // becomes 1 when item 1 moves to the end.
                    boolean t = bg.shape == newIndex;
                    if (t) {
                        bg.shape = idx;
                        bg.timestamp = System.currentTimeMillis();
                    } else {
                        boolean needUpdate = bg.shape > newIndex;
                        if (needUpdate) {
                            bg.shape--;
                            bg.timestamp = System.currentTimeMillis();
                        }
                    }
                }
            }
        }
        // Setting enabled keeps handleTouchUp from scheduling a long press later in this gesture.
        EditableSticker current = (EditableSticker) (currentItem = stickerManager.getActiveBgItem());
        enabled = true;
        onItemSelected(current, sameItem, index);
    }

    @Override
    public final boolean onFling(MotionEvent event, float dx, float dy) {
        // Despite the name this handles drag deltas; an active top control consumes them
        // untouched.
        if (controlPoints.hasActiveTop()) return true;
        if (ItemUtils.isSticker(currentItem)) {
            onDragMove(event, dx, dy);
            return true;
        }
        // A nonzero mode leaves the move unconsumed; otherwise the background item under the touch
        // point is moved.
        if (mode != 0) return false;
        ensureCurrentItem();
        EditableSticker pending = pendingItem;
        if (pending != null) {
            moveItem(pending, dx, dy);
        }
        return true;
    }

    @Override
    public final void setOffset(float scaleX, float scaleY) {
        // The scale arguments are ignored; the selection is cleared and listeners get the old
        // index with the last sameItem value.
        int index = stickerManager.getSelectedIndex();
        stickerManager.setSelectedIndex(-1);
        currentItem = null;
        onItemSelected(null, sameItem, index);
        touchView.refreshContainer();
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        lineVisible = loading;
    }

    @Override
    public final boolean onScale(MotionEvent event, float scale, float focusX, float focusY) {
        // Any active control consumes the pinch without scaling.
        if (controlPoints.hasAnyActiveState()) {
            return true;
        }
        if (!ItemUtils.isSticker(currentItem)) {
            if (mode == 0) {
                cancelDelayedTask();
                ensureCurrentItem();
                EditableSticker sticker = pendingItem;
                if (sticker == null) return true;
                // Same 0.02 to 5.0 check as onScaleBy, but the pending item's points are not reset
                // afterwards.
                boolean scaled = AspectRatioMatrix.canScale(sticker.mScale * sticker.zoomLimit, scale, 0.02F, 5.0F);
                if (!scaled) return true;
                pendingItem.scaleBy(scale);
                touchView.refreshContainer();
            }
            return true;
        }
        onScaleBy(scale);
        return true;
    }

    @Override
    public final int getPointerIndex(MotionEvent event) {
        // Each new gesture forgets the previous pending item and re-enables the long-press path
        // before the base handling runs.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pendingItem = null;
            enabled = false;
        }
        return super.getPointerIndex(event);
    }

    @Override
    public final void onProgressChanged(int progress) {
        // Gesture handlers pick and edit background items only while mode is 0.
        mode = progress;
    }

    @Override
    public final void onControlsEnd() {
        // Pushes the current transform: plain stickers to StickerLayout, selected editable ones to
        // CropLayoutHelper, else the pending background item.
        if (ItemUtils.isSticker(currentItem) && !(currentItem instanceof EditableSticker)) {
            StickerLayout.getInstance(context).updateTransform((StickerItem) currentItem);
        } else if (currentItem instanceof EditableSticker) {
            CropLayoutHelper.getInstance(context).applyMatrix(((EditableSticker) currentItem));
        } else if (pendingItem != null) {
            CropLayoutHelper.getInstance(context).applyMatrix(pendingItem);
        }
    }

    @Override
    public final void onLongPress() {
        if (touchHandler == null) return;
        // currentItem is cleared before the handler is told to remove it.
        if (currentItem == null) return;
        BaseItem st = currentItem;
        currentItem = null;
        touchHandler.onItemRemoved(st);
    }

    @Override
    public final void drawGuides(Canvas canvas) {
        // Guides need an active drag, lineVisible set and a selected item.
        if (!dragging) return;
        if (!lineVisible) return;
        if (currentItem == null) return;
        super.drawGuides(canvas);
        if (currentItem instanceof EditableSticker) {
            EditableSticker item = (EditableSticker) currentItem;
            Rect rect = touchView.getLimitRect();
            OverlayRenderer render = guideLines;
            if (item.cropPoints != null) {
                int i = 0;
                while (i < item.cropPoints.size()) {
                    // pointPressed runs parallel to cropPoints, and a line is drawn only for
                    // pressed points.
                    if (item.pointPressed[i]) {
                        LineSegment l = (LineSegment) item.cropPoints.get(i);
                        PointF start = l.start;
                        PointF end = l.end;
                        // A segment with no positive coordinate counts as unset and is skipped.
                        boolean notEmpty = start.x > 0.0F || start.y > 0.0F || end.x > 0.0F || end.y > 0.0F;
                        if (notEmpty) {
                            float left = (float) rect.left;
                            // Points are offset into the limit rect and clamped to it, e.g. left
                            // 20, right 520: start.x 10 gives 30 and end.x 600 gives 520.
                            float a = Math.max(start.x + left, left);
                            float top = (float) rect.top;
                            float b = Math.max(start.y + top, top);
                            float c = Math.min(end.x + rect.left, (float) rect.right);
                            float d = Math.min(end.y + rect.top, (float) rect.bottom);
                            Paint paint = (Paint) render.current;
                            canvas.drawLine(a, b, c, d, paint);
                        }
                    }
                    i++;
                }
            }
        }
    }

    @Override
    public final BaseItem findItemAt(int index) {
        // index must be a valid position in mBoundItems, since List.get throws otherwise.
        return stickerManager.mBoundItems.get(index);
    }

    @Override
    public final int hitTestControl(float x, float y) {
        // Hit testing depends on the current mode.
        return stickerManager.findBoundItemAt(x, y, mode);
    }

    @Override
    public final boolean handleRotateDrag(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE -> {
                float x = event.getX();
                x -= downX;

                float y = event.getY();
                y -= downY;

                // minDragDistance is compared to a squared distance, e.g. dx 3 and dy 4 give 25;
                // below it the break skips the cancel.
                boolean overSlop = x * x + y * y > minDragDistance;
                if (!overSlop) break;
                cancelDelayedTask();
            }
            case MotionEvent.ACTION_POINTER_DOWN -> {
                // A second pointer marks the gesture as multi-touch, which also stops onDragMove.
                pointerMoved = true;
                cancelDelayedTask();
            }
        }
        return super.handleRotateDrag(event);
    }

    @Override
    public final boolean handleTouchUp(MotionEvent event) {
        // A release counts as a tap only with no second pointer and the up point near the down
        // point.
        dragging = false;
        boolean flag3 = pointerMoved;
        TouchControlView view = touchView;
        boolean up = !flag3 && view.isTapNearDown(event);
        onFocusChanged(up);
        // With no selection, only a pending background item's transform is pushed.
        if (currentItem == null) {
            if (pendingItem == null) return true;
            onControlsEnd();
            return true;
        }
        boolean wrongItem = ItemUtils.isSticker(currentItem) && !(currentItem instanceof EditableSticker);
        if (wrongItem) {
            // Plain stickers are pulled back inside the limit rect, then reported when their
            // transform differs from itemTransform, unless the center control is active.
            if (snapHelper.keepWithinBounds(view.getLimitRect(), currentItem)) {
                view.refreshContainer();
            }
            if (!controlPoints.hasActiveCenter()) {
                boolean transformed = EditorProUtils.isTransformChanged(currentItem, itemTransform);
                if (transformed) {
                    onItemUpdated(currentItem);
                }
                onControlsEnd();
                return true;
            }
        } else if (currentItem instanceof EditableSticker) {
            ((EditableSticker) currentItem).resetPoints();
            Rect limitRect = view.getLimitRect();
            // Zero movement deltas, so the edge snap is evaluated at the item's resting position
            // with snapHelper's last snapped flags.
            float nx = 0.0F / stickerManager.mScale / (float) limitRect.width();
            float ny = 0.0F / stickerManager.mScale / (float) limitRect.height();
            BaseItem sticker = currentItem;
            float f2 = sticker.mTranslateX + sticker.mSrcTranslateX;
            float f3 = sticker.mTranslateY + sticker.mSrcTranslateY;
            int rectW = limitRect.width();
            int rectH = limitRect.height();
            List<EditableSticker> others = stickerManager.mBgItems;
            snapHelper.computeEdgeSnap(nx, ny, f2, f3, sticker, rectW, rectH, snapHelper.snappedX, snapHelper.snappedY, others);
            // A still tap that did not already reselect in this gesture schedules a long press,
            // but only when the selected background item lies under the touch point.
            if (up && !view.moved && !enabled) {
                sameItem = stickerManager.getSelectedIndex() == stickerManager.findBgItemAt(touchX2, touchY2);
                if (!sameItem) return true;
                cancelDelayedTask();
                if (up) {
                    float x = event.getX();
                    float y = event.getY();
                    view.scheduleLongPress(x, y);
                }
            } else if (!up) {
                onControlsEnd();
            }
        }
        return true;
    }
}
