package unnamed;

/**
 * Adds no members beyond OutlineHost.
 */
public interface ExtendableMarker extends OutlineHost {

    /** Draws the edit view again (the edit fragments' BaseEditFragment.requestRender). */
    void requestRender();
}
