package unnamed;

/**
 * The pro screen's benefit pager callback (ItemGroupView.setMOnTransformItem): how far the item at
 * a position has scrolled into place, 0 to 1. It is the project's StrokeSizeListener shape.
 */
public interface ScrollProgressListener extends StrokeSizeListener {
}
