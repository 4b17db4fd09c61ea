package unnamed;

/**
 * The body of a HorizontalExpandableLayout while it folds open or shut: the width the animation
 * has reached (ExpandAnimationListener) and whether a change is running, set when one starts and
 * cleared by its end or cancel (ExpandAnimatorListener).
 */
public final class ExpandState {
    public Integer width;
    public boolean expanded;
}
