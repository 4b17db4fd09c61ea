package unnamed;

/** The layout pass a list section lays its children in: the state that hands out the next view. */
public final class LayoutContext {
    public RecyclerViewFinder layoutState;

    public LayoutContext(RecyclerViewFinder layoutState) {
        this.layoutState = layoutState;
    }
}
