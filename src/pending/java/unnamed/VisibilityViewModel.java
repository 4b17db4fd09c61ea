package unnamed;

public final class VisibilityViewModel extends CloseableStore {
    /**
     * Starts hidden. The state holds Boolean.FALSE until it is changed.
     */
    public final BooleanState isVisible = new BooleanState(Boolean.FALSE);
}
