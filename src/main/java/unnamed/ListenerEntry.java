package unnamed;

/**
 * One registration in the render container's size registry (ResourceManager.getInstance():
 * the last size in primary, these entries in secondary), read by LayoutChangeHandler: the
 * callback to tell of a new container size.
 */
public final class ListenerEntry {
    public SizeChangeCallback chainIndex;

    public ListenerEntry(SizeChangeCallback callback) {
        this.chainIndex = callback;
    }
}
