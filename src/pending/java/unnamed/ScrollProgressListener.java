package unnamed;

/**
 * Told how far the item at a position has scrolled into place, 0 to 1 (the pro screen's benefit
 * pager, ItemGroupView.setMOnTransformItem; MultiplexHandler kind 4 scales the background image).
 */
public interface ScrollProgressListener {
    void onSizeChanged(float progress, int position);
}
