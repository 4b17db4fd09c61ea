package unnamed;

/**
 * Listener of ScrollConstraintLayout (setScrollLayoutListener): the visible height with and without
 * the offset adjustment, and the background alpha, on every offset change.
 */
public interface SliderListener {
    void onHeightChanged(float currentHeight, float delta, int alpha);
}
