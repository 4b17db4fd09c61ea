package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

/**
 * The edit view's item handler of a single picture (neither collage nor scene mode): the items it
 * picks, moves, turns and scales are the stickers and texts bound to the picture
 * (ContainerItem.mBoundItems, top-most first); the picked one is brought to the top. kind is the
 * edit view's handler kind (1).
 */
public final class DefaultItemHandler extends TransformTouchController implements PlaybackStateListener2 {
    public final int kind;

    public DefaultItemHandler(Context context, TouchControlView touchControlView, int kind) {
        super(context, touchControlView);
        this.kind = kind;
    }

    /** A single picture shows no guide lines and no swap target, so the edit view's loading and pick-type updates change nothing here. */
    @Override
    public final void onLoadingChanged(boolean loading) {
    }

    @Override
    public final void onProgressChanged(int progress) {
    }

    /** Swaps in the container's own instance of the picked item when an equal copy is held. */
    @Override
    public final void onBeginSelect() {
        if (this.currentItem == null || this.graphicItem == null) {
            return;
        }
        StickerItem selected = this.graphicItem.getSelectedBoundItem();
        if (this.currentItem.equals(selected) && this.currentItem != selected) {
            this.currentItem = selected;
        }
    }

    /** The newly picked item goes to the top; its new index is returned. */
    @Override
    public final int onIndexDeselected(int index) {
        return this.graphicItem.moveBoundItemToEnd(index);
    }

    @Override
    public final void onIndexSelected(int index) {
        if (index >= 0) {
            this.graphicItem.setSelectedBoundIndex(index);
        }
    }

    @Override
    public final void onItemSelected(BaseItem item, boolean sameItem, int index) {
        if (this.touchHandler != null) {
            this.touchHandler.onItemStateChanged(item, sameItem, index);
        }
    }

    @Override
    public final void onItemUpdated(BaseItem item) {
        if (this.touchHandler != null && item != null) {
            this.touchHandler.onItemAdded(item);
        }
    }

    @Override
    public final BaseItem findItemAt(int index) {
        return this.graphicItem.mBoundItems.get(index);
    }

    /** The index of the top-most bound item under (x, y) in preview coordinates, or -1. */
    @Override
    public final int hitTestControl(float x, float y) {
        return this.graphicItem == null ? -1 : this.graphicItem.findBoundItemAt(x, y, 0);
    }

    /** Commits the picked item's transform to its layout. */
    @Override
    public final void onControlsEnd() {
        if (this.currentItem instanceof StickerItem) {
            StickerLayout.getInstance(this.context).updateTransform((StickerItem) this.currentItem);
        }
    }

    @Override
    public final void onCornerHandleDown() {
        if (this.touchHandler != null && this.currentItem != null) {
            this.touchHandler.onItemChecked(this.currentItem, !(this.currentItem instanceof BitmapHolder));
        }
    }

    @Override
    public final void onPivotHandleDown() {
        if (this.touchHandler != null && this.currentItem != null) {
            this.touchHandler.onItemFocused(this.currentItem);
        }
    }

    /**
     * Moves the picked item with one finger: the pixel step becomes a fraction of the picture's
     * rect (at the picture's zoom), snapped to the guides.
     */
    @Override
    public final void onDragMove(MotionEvent event, float dx, float dy) {
        if (this.pointerMoved || this.currentItem == null || this.graphicItem == null) {
            return;
        }
        Rect limitRect = this.touchView.getLimitRect();
        if (limitRect == null || limitRect.isEmpty()) {
            return;
        }
        float nx = dx / this.graphicItem.mScale / limitRect.width();
        float ny = dy / this.graphicItem.mScale / limitRect.height();
        onControlsEnd();
        float[] position = this.touchState.computeSnapOffset(nx, ny, this.currentItem.mTranslateX, this.currentItem.mTranslateY,
                this.currentItem, null, limitRect.width(), limitRect.height());
        if (position != null) {
            this.currentItem.mTranslateX = position[0];
            this.currentItem.mTranslateY = position[1];
            this.touchView.refreshContainer();
        }
    }

    @Override
    public final void onItemReset() {
        this.graphicItem.resetSelectedBoundIndex();
    }

    /** A long press on the picked item removes it. */
    @Override
    public final void onLongPress() {
        if (this.touchHandler == null || this.currentItem == null) {
            return;
        }
        BaseItem item = this.currentItem;
        this.currentItem = null;
        this.touchHandler.onItemRemoved(item);
    }

    @Override
    public final void onRotateBy(float angle) {
        rotatePicked(angle);
    }

    @Override
    public final boolean onScaleBy(float factor) {
        return scalePicked(factor);
    }
}
