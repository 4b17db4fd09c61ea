package unnamed;

/** Lock state of the shown carton result: showMask draws the Pro mask over it. */
public final class UnlockState {
    public boolean showMask;
}
