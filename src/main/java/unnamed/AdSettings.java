package unnamed;

/** Process-wide ad switches SuspendTaskRunner case 0 reads. */
public final class AdSettings {
    /**
     * Whether the mediation networks are set up before Google Mobile Ads initialises: the
     * interstitials load through AppLovin MAX, which needs that set-up.
     */
    public static volatile boolean preInitEnabled = true;
    /** Ads play muted (1) or not (0); -1 until read from the preferences. */
    public static volatile int mutedState = -1;

    private AdSettings() {
    }
}
