package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The handles of the item the touch controllers edit (TransformTouchController and its sticker and
 * collage subclasses): center, top, right and bottom handles plus four corner handles, each a
 * ControlState, sized by the controller's StickerHandleHelper (metrics). The controllers reach it
 * under the name EventBuilder (TransformTouchController.EventBuilder); the shared EventBuilder
 * only has the crop-frame, builder and task-callback forms.
 */
public class StickerControls {
    public final Object metrics;
    public final Object centerState = new ControlState();
    public final Object topState = new ControlState();
    public final Object rightState = new ControlState();
    public final Object bottomState = new ControlState();
    public final Object firstCornerState = new ControlState();
    public final Object secondCornerState = new ControlState();
    public final Object thirdCornerState = new ControlState();
    public final Object fourthCornerState = new ControlState();
    /** The handle whose use blocks every other touch (GraphicTouchController's name for rightState). */
    public final Object activeHandle = rightState;

    public StickerControls(StickerHandleHelper metrics) {
        this.metrics = metrics;
    }

    private ControlState[] all() {
        return new ControlState[]{(ControlState) centerState, (ControlState) topState, (ControlState) rightState,
                (ControlState) bottomState, (ControlState) firstCornerState, (ControlState) secondCornerState,
                (ControlState) thirdCornerState, (ControlState) fourthCornerState};
    }

    /** Every handle back to unplaced and not pressed. */
    public void reset() {
        for (ControlState state : all()) {
            state.reset();
        }
    }

    /** The center handle is pressed or in use. */
    public boolean hasActiveCenter() {
        ControlState state = (ControlState) centerState;
        return state.selected || state.active;
    }

    /** The top handle is pressed or in use. */
    public boolean hasActiveTop() {
        ControlState state = (ControlState) topState;
        return state.selected || state.active;
    }

    /** Any handle is pressed or in use. */
    public boolean hasAnyActiveState() {
        for (ControlState state : all()) {
            if (state.selected || state.active) {
                return true;
            }
        }
        return false;
    }

    /** A drag is held by the top handle (GraphicTouchController: a fling then moves nothing). */
    public boolean isDragLocked() {
        return hasActiveTop();
    }

    /** A handle is held, so a pinch scales nothing. */
    public boolean isScaleLocked() {
        return hasAnyActiveState();
    }

    /** The center handle is held, so the release reports no change. */
    public boolean isReleaseLocked() {
        return hasActiveCenter();
    }

    /**
     * Frame form (text items): clears the handles' areas; the controller then places the corner,
     * center, top and bottom handles itself.
     */
    public void updateFrameRegions(float scale, Rect limitRect) {
        for (ControlState state : all()) {
            state.region = RectShape.EMPTY;
            state.area.setEmpty();
        }
    }

    /**
     * Item form: a square handle on each corner of the item's frame (mDstPosition pairs 0-3, in
     * limit-local coordinates): center on the first corner, top on the second, bottom on the third,
     * right on the fourth. Sizes shrink with the container scale; corners outside the limit area
     * get no handle.
     */
    public void updateItemRegions(BaseItem item, float scale, Rect limitRect) {
        if (item == null) {
            return;
        }
        StickerHandleHelper helper = (StickerHandleHelper) metrics;
        float half = (scale != 0.0f ? helper.handleRadius / scale : helper.handleRadius);
        RectF bounds = limitRect != null ? new RectF(limitRect) : null;
        if (bounds != null) {
            bounds.offsetTo(0.0f, 0.0f);
        }
        float[] p = item.mDstPosition;
        place((ControlState) centerState, p[0], p[1], half, bounds);
        place((ControlState) topState, p[2], p[3], half, bounds);
        place((ControlState) bottomState, p[4], p[5], half, bounds);
        place((ControlState) rightState, p[6], p[7], half, bounds);
    }

    /** The collage sticker's handles (GraphicTouchController): as updateItemRegions. */
    public void updateRects(BaseItem item, float scale, Rect limitRect) {
        updateItemRegions(item, scale, limitRect);
    }

    private static void place(ControlState state, float x, float y, float half, RectF bounds) {
        if (bounds != null && !bounds.contains(x, y)) {
            return;
        }
        state.region = new RectShape(x - half, y - half, x + half, y + half);
        state.area.set(x - half, y - half, x + half, y + half);
    }
}
