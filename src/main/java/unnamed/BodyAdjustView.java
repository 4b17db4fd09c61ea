package unnamed;

/**
 * The body adjust screen (BodyAdjustFragment) as its presenter, the render callbacks and the
 * coroutines see it.
 */
public interface BodyAdjustView extends ExtendableMarker {
}
