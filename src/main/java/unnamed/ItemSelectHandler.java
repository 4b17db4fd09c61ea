package unnamed;

/**
 * A touch handler of TouchControlView that reports edits to a CanvasCallback and asks a
 * CheckTouchListener whether a touch hits the item.
 */
public interface ItemSelectHandler {
    void setCallback(CanvasCallback callback);

    void setSelector(CheckTouchListener checkTouchListener);
}
