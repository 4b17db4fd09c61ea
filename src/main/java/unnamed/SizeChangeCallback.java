package unnamed;

/**
 * A render-container size listener of an edit presenter (LayoutChangeHandler): target is the
 * BaseEditPresenter that is resized and refreshed when the container's size changes.
 */
public final class SizeChangeCallback {
    public final Object target;

    public SizeChangeCallback(Object target) {
        this.target = target;
    }
}
