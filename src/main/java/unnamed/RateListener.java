package unnamed;

/**
 * What RateFiveStarFragment holds for the screen that opened it (RateDismissListener).
 */
public interface RateListener {
}
