package unnamed;

import android.graphics.RectF;

/**
 * Hit test of the expand editor's crop frame (ExpandTouchHandler): which edge or corner handle a
 * touch is on.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * The DragDirection of the frame edge or corner within ExpandTouchHandler.ICON_SIZE of the
     * point, or null when the point is on no handle. The frame is CropBounds.cropRect (source
     * pixels, which the handler compares with touch positions directly). A point near two crossing
     * edges is on their corner; near two opposite edges (a thin frame), the nearer one counts.
     * Names read from the fixed side to the moved one (see DragDirection): the top edge is BT, the
     * top-right corner BL_TR.
     */
    public static DragDirection findDragDirection(ImageTransform transform, TouchPoint point) {
        RectF frame = CropBounds.cropRect(transform);
        float slop = ExpandTouchHandler.ICON_SIZE;
        if (point.x < frame.left - slop || point.x > frame.right + slop
                || point.y < frame.top - slop || point.y > frame.bottom + slop) {
            return null;
        }
        float toLeft = Math.abs(point.x - frame.left);
        float toRight = Math.abs(point.x - frame.right);
        float toTop = Math.abs(point.y - frame.top);
        float toBottom = Math.abs(point.y - frame.bottom);
        boolean left = toLeft <= slop && toLeft <= toRight;
        boolean right = toRight <= slop && toRight < toLeft;
        boolean top = toTop <= slop && toTop <= toBottom;
        boolean bottom = toBottom <= slop && toBottom < toTop;
        if (top) {
            return left ? DragDirection.BR_TL : right ? DragDirection.BL_TR : DragDirection.BT;
        }
        if (bottom) {
            return left ? DragDirection.TR_BL : right ? DragDirection.TL_BR : DragDirection.TB;
        }
        if (left) {
            return DragDirection.RL;
        }
        if (right) {
            return DragDirection.LR;
        }
        return null;
    }
}
