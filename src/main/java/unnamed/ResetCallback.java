package unnamed;

/**
 * Listener of the curve reset popup (ResetRgbFragment2.resetCallback): the row chosen, 0 to reset
 * every curve, 1 the current one.
 */
public interface ResetCallback {
    void onReset(int type);
}
