package unnamed;

/**
 * A gesture's owner and its "done" flag, shared between a touch helper and its callback:
 * TouchGestureHandler's scale stage (the handler itself; finished = the scale step already ran for
 * this gesture) and GalleryTypeFragment's drag of the selected-image strip (the fragment; finished =
 * a drag changed the order, so clearView refreshes the image list when the drag ends).
 */
public final class TouchTargetState {
    public Object target;
    public boolean finished;

    public TouchTargetState() {
    }

    public TouchTargetState(Object target) {
        this.target = target;
    }
}
