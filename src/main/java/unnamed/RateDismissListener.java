package unnamed;

/**
 * Kind 0: set on the rating dialog by the save screen (target is its ImageSaveFragment); a low
 * rating opens the feedback dialog on that screen's activity (RateStarClickListener).
 */
public final class RateDismissListener implements RateListener {
    public final int kind;
    public final Object target;

    public RateDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
