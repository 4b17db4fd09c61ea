package unnamed;

/**
 * Loudness parameter policy of LoudnessManager; DEFAULT passes the controller's parameters to
 * the codec unchanged (see LoudnessUpdateListener).
 */
public final class LoudnessConfig {
    public static final LoudnessConfig DEFAULT = new LoudnessConfig();
}
