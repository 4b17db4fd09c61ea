package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.bravonex.pridavio.widget.editcontrol.TouchControlView;

/**
 * The tattoo screen's touch handler (kind 0): the items it picks, moves, turns and scales are the
 * tattoos of the picture being edited (its GridImageItem.shapeConfig, top-most first). While not
 * interactive a touch picks no other tattoo, but the current one still moves. The picked tattoo
 * is told to the listener.
 */
public final class ContainerHandler extends TransformTouchController {
    public final int kind;
    public TattooSelectListener listener;

    public ContainerHandler(Context context, TouchControlView touchControlView, int kind) {
        super(context, touchControlView);
        this.kind = kind;
    }

    public final boolean getInteractive() {
        return this.selectable;
    }

    public final void setInteractive(boolean interactive) {
        this.selectable = interactive;
    }

    public final TattooSelectListener getListener() {
        return this.listener;
    }

    public final void setListener(TattooSelectListener listener) {
        this.listener = listener;
    }

    /** The tattoos of the picture being edited; null without one. */
    private ReadOnlyItemList tattoos() {
        if (this.graphicItem == null) {
            return null;
        }
        GridImageItem gridItem = this.graphicItem.getEditingGridItem();
        return gridItem != null ? gridItem.shapeConfig : null;
    }

    /** The current tattoo of the list (picked in the tattoo list or by an earlier touch) is the one the gesture moves. */
    @Override
    public final void onBeginSelect() {
        ReadOnlyItemList tattoos = tattoos();
        if (tattoos != null) {
            this.currentItem = tattoos.getCurrentItem();
        }
    }

    @Override
    public final int onIndexDeselected(int index) {
        return index;
    }

    @Override
    public final void onIndexSelected(int index) {
        ReadOnlyItemList tattoos = tattoos();
        if (index >= 0 && tattoos != null) {
            tattoos.currentIndex = index;
        }
    }

    @Override
    public final void onItemSelected(BaseItem item, boolean sameItem, int index) {
        if (this.listener != null) {
            this.listener.onTattooSelected(item instanceof TextSticker ? (TextSticker) item : null);
        }
    }

    /**
     * A plain tap (the touch view's delayed tap, which is all a touch gives while not
     * interactive): the tattoo under it becomes the current one and is told to the listener.
     */
    @Override
    public final void setOffset(float x, float y) {
        super.setOffset(x, y);
        PointF point = this.touchView.mapToPreview(x, y);
        int index = hitTestControl(point.x, point.y);
        if (index >= 0) {
            onIndexSelected(index);
            this.currentItem = findItemAt(index);
            onItemSelected(this.currentItem, true, index);
            this.touchView.refreshContainer();
        }
    }

    @Override
    public final void onItemUpdated(BaseItem item) {
        this.touchView.refreshContainer();
    }

    @Override
    public final BaseItem findItemAt(int index) {
        return (BaseItem) tattoos().items.get(index);
    }

    /** The index of the top-most tattoo under (x, y) in preview coordinates, or -1. */
    @Override
    public final int hitTestControl(float x, float y) {
        ReadOnlyItemList tattoos = tattoos();
        if (tattoos == null) {
            return -1;
        }
        for (int i = tattoos.items.size() - 1; i >= 0; i--) {
            StickerItem item = (StickerItem) tattoos.items.get(i);
            if (GeometryUtils.containsPoint(x, y, item.mDstPosition)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void onControlsEnd() {
    }

    @Override
    public final void onCornerHandleDown() {
    }

    @Override
    public final void onPivotHandleDown() {
    }

    /**
     * Moves the tattoo with one finger: the pixel step becomes a fraction of the picture's rect
     * (at the picture's zoom), snapped to the guides.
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
    }

    /**
     * A tap on the current tattoo's delete handle (the centre handle, TransformTouchController.onFocusChanged):
     * the tattoo leaves the picture, and the listener is told nothing is picked.
     */
    @Override
    public final void onLongPress() {
        ReadOnlyItemList tattoos = tattoos();
        if (tattoos == null || this.currentItem == null) {
            return;
        }
        BaseItem item = this.currentItem;
        this.currentItem = null;
        tattoos.items.remove(item);
        tattoos.currentIndex = -1;
        tattoos.reindex();
        ShareEventLog.events.remove(item);
        onItemSelected(null, false, -1);
        this.touchView.refreshContainer();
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
