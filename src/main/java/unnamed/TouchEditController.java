/*
 * Touch controller for editing stickers on a TouchControlView. Hit tests and item lookup go to
 * layerManager, the current editable collection taken from graphicItem. Removal, check, focus,
 * state and add events are reported to touchHandler. Drags, scaling and rotation change the
 * current sticker's translate, scale and rotation, using snapping from touchState, and then
 * refresh the view. layerManager is re-read on ACTION_DOWN, on reset and on item reset, and the
 * lookup methods rely on it being set by one of these.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

public final class TouchEditController extends TransformTouchController {
    /**
     * Taken from graphicItem.getCurrentEditable() and may be null. findItemAt, hitTestControl and
     * the index callbacks need it to be non-null.
     */
    public PipCollection layerManager;

    @Override
    public int getPointerIndex(MotionEvent motionEvent) {
        // The parent still sees the event. This override always reports pointer index 0 and, at
        // the start of a gesture, re-reads the editable collection so hit tests use the current
        // one.
        super.getPointerIndex(motionEvent);
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.layerManager = this.graphicItem.getCurrentEditable();
        }
        return 0;
    }

    @Override
    public BaseItem findItemAt(int i) {
        return this.layerManager.getItemAt(i);
    }

    @Override
    public int hitTestControl(float x, float y) {
        return this.layerManager.indexAt(x, y);
    }

    @Override
    public void onControlsEnd() {
        // Reapplies the crop layout matrix to the current item, which must be an EditableSticker.
        CropLayoutHelper.getInstance(this.context).applyMatrix((EditableSticker) this.currentItem);
    }

    @Override
    public void reset() {
        super.reset();
        this.layerManager = this.graphicItem.getCurrentEditable();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        return true;
    }

    public TouchEditController(Context context, TouchControlView touchControlView) {
        super(context, touchControlView);
    }

    @Override
    public void onDragMove(MotionEvent motionEvent, float f, float f2) {
        // Skipped when pointerMoved is set. Deltas are divided by the view scale and then by the
        // limit rect's size, turning pixels into fractions of the rect. With mScale 2 and a
        // 500-wide rect, a 100 px move gives 0.1.
        if (!pointerMoved) {
            EditableSticker sticker = (EditableSticker) this.currentItem;
            Rect c = touchView.getLimitRect();
            f = (f / graphicItem.mScale) / ((float) c.width());
            float v = (f2 / graphicItem.mScale) / ((float) c.height());
            onControlsEnd();
            BaseItem baseItem = this.currentItem;
            f2 = baseItem.mTranslateX;
            float f3 = sticker.mSrcTranslateX;
            float f4 = baseItem.mTranslateY;
            float f5 = sticker.mSrcTranslateY;
            // The snap gets the absolute position, translate plus source translate, and returns a
            // target absolute position or null. The source part is subtracted again so mTranslate
            // stays relative. A null result leaves the sticker where it is.
            float[] f6 = this.touchState.computeSnapOffset(f, v, f2 + f3, f5 + f4, sticker, null, c.width(), c.height());
            if (f6 != null) {
                sticker.mTranslateX = f6[0] - sticker.mSrcTranslateX;
                sticker.mTranslateY = f6[1] - sticker.mSrcTranslateY;
                this.touchView.refreshContainer();
            }
        }
    }

    /**
     * Empty, so offsets passed through this method are ignored.
     */
    @Override
    public final void setOffset(float f, float f2) {
    }

    @Override
    public boolean onPan(int i, int i2, int i3, int i4) {
        // Panning clears dragging, which also stops drawGuides from drawing, and reports the pan
        // as not handled.
        this.dragging = false;
        return false;
    }

    @Override
    public boolean onScaleBy(float f) {
        // Scaling is skipped when AspectRatioMatrix.canScale rejects the current scale and factor
        // against the bounds 0.3 and 5.0. The gesture still counts as handled.
        if (!AspectRatioMatrix.canScale(this.currentItem.mScale, f, 0.3f, 5.0f)) {
            return true;
        }
        ((EditableSticker) this.currentItem).scaleBy(f);
        this.touchView.refreshContainer();
        return true;
    }

    @Override
    public boolean onScroll(float f, float f2, float f3) {
        // Only the first scroll value is used, as the rotation amount.
        rotateItem(f);
        return true;
    }

    @Override
    public final void onBeginSelect() {
        BaseItem baseItem = this.currentItem;
        if (baseItem != null) {
            EditableSticker current = this.layerManager.getCurrent();
            // If the layer's current sticker equals the held item but is a different object, it is
            // swapped in, so later edits act on the instance the layer holds.
            if (this.currentItem.equals(current) && this.currentItem != current) {
                this.currentItem = current;
            }
        }
    }

    @Override
    public boolean onScale(MotionEvent motionEvent, float f, float f2, float f3) {
        super.onScale(motionEvent, f, f2, f3);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, float f, float f2) {
        super.onFling(motionEvent, f, f2);
        return true;
    }

    @Override
    public final boolean isRotatable() {
        // Rotation is allowed only while a touch handler is set.
        return this.touchHandler != null;
    }

    @Override
    public final void drawGuides(Canvas canvas) {
        if (this.dragging)
            super.drawGuides(canvas);
    }

    @Override
    public void onIndexSelected(int index) {
        // Negative indexes are ignored, leaving the selection unchanged.
        if (index < 0) {
            return;
        }
        layerManager.selectIndex(index);
    }

    @Override
    public int onIndexDeselected(int index) {
        return layerManager.deselectIndex(index);
    }

    @Override
    public final void onLongPress() {

        if (touchHandler != null && currentItem != null) {
            BaseItem item = currentItem;
            // currentItem is cleared before the handler is told, so the controller no longer
            // points at the removed item during or after the callback.
            currentItem = null;
            touchHandler.onItemRemoved(item);
        }
    }

    @Override
    public final void onCornerHandleDown() {
        if (touchHandler != null && currentItem != null) {
            // The second flag is false only for BitmapHolder items.
            touchHandler.onItemChecked(currentItem, !(currentItem instanceof BitmapHolder));
        }
    }

    @Override
    public final void onPivotHandleDown() {
        if (touchHandler != null && currentItem != null) {
            // Pivot-handle presses on EditableSticker items are not forwarded.
            if (!(currentItem instanceof EditableSticker)) {
                touchHandler.onItemFocused(currentItem);
            }
        }
    }

    @Override
    public final void onItemSelected(BaseItem baseItem, boolean z, int i) {
        if (touchHandler != null) {
            // The incoming index is dropped, and -1 is passed on instead.
            touchHandler.onItemStateChanged(baseItem, z, -1);
        }
    }

    @Override
    public final void onItemReset() {
        this.layerManager = this.graphicItem.getCurrentEditable();
        // The layer is refreshed only when the new collection exists and has a current sticker.
        if (this.layerManager != null) {
            if (this.layerManager.getCurrent() != null) {
                this.layerManager.refresh();
            }
        }
    }

    @Override
    public final void onItemUpdated(BaseItem item) {
        if (this.touchHandler != null && item != null) {
            this.touchHandler.onItemAdded(item);
        }
    }

    @Override
    public final void onRotateBy(float f) {
        ((EditableSticker) this.currentItem).setRotation(this.touchState.snapAngle(f, this.currentItem.mRotateAngle));
        this.touchView.refreshContainer();
    }

}
