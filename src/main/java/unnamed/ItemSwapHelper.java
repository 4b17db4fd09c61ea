package unnamed;

import android.content.Context;
import android.view.View;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

/**
 * Long-press swapping of two collage cells on TouchControlView. A touch-down posts longPressTask
 * (RunnableTask 6), which lifts the cell under the finger (swapItem, drawn half transparent by
 * ContainerItem while mNeedsOverlay is set); the lifted cell then follows the finger (dragTo)
 * and the release exchanges it with the cell under the finger (TouchControlView).
 * Coordinates are preview coordinates.
 */
public final class ItemSwapHelper {
    public Context context;
    public View view;
    public GraphicTouchController controller;
    public ContainerItem container;
    public RunnableTask longPressTask;
    /** Set once the long press lifted a cell. */
    public boolean swapping;
    public GridImageItem swapItem;
    public int fromIndex;
    public float downX;
    public float downY;

    /** Swapping needs a container with at least two cells. */
    public final boolean isSwapDisabled() {
        return this.container == null || this.container.mItems.size() < 2;
    }

    /** Drops a pending long press, so no cell is lifted by this touch. */
    public final void cancel() {
        if (this.view != null) {
            this.view.removeCallbacks(this.longPressTask);
        }
    }

    /** The press went to an item of its own: no swap starts from it. */
    public final void endDrag() {
        cancel();
    }

    /**
     * Moves the lifted cell by dx, dy (fractions of the view; its overlay offset is in GL units,
     * where the view spans 2 and y points up) and highlights the cell under x, y.
     */
    public final void dragTo(float x, float y, float dx, float dy) {
        GridImageItem item = this.swapItem;
        if (item == null || this.container == null) {
            return;
        }
        item.centerTransform.tx += dx * 2.0f;
        item.centerTransform.ty -= dy * 2.0f;
        // A plain grid is hit by its cells' outlines; a template grid (its mask list, mText set)
        // by its masks, as ContainerItem.findHitItemIndex tells them apart.
        if (android.text.TextUtils.isEmpty(this.container.mText)) {
            for (Object cell : this.container.mItems) {
                ((GridImageItem) cell).highlighted = cell != item && ((GridImageItem) cell).hitTest(x, y);
            }
        } else {
            this.container.markItemsAtPoint(x, y);
        }
        if (this.view != null) {
            this.view.postInvalidateOnAnimation();
        }
    }

    /** The lifted cell's overlay starts where the cell is. */
    public static void onSwapStarted(ItemSwapHelper helper) {
        Transform2D transform = helper.swapItem.centerTransform;
        transform.tx = 0.0f;
        transform.ty = 0.0f;
        transform.scale = 1.0f;
    }
}
