package unnamed;

/**
 * Float comparison with a tolerance, and the debug text that, when set, makes the AI beauty
 * screen show each selected face's id and score.
 */
public final class FloatUtil {
    public static final float EPSILON = 1.0E-6f;

    /** Empty unless a debug build sets it. */
    public static volatile String debugText;

    private FloatUtil() {
    }

    /** True when the two values differ by more than EPSILON. */
    public static boolean isDifferentFloat(float a, float b) {
        return Math.abs(a - b) > EPSILON;
    }

    public static String getDebugText() {
        return debugText;
    }
}
