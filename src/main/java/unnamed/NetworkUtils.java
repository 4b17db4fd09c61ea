package unnamed;

import java.util.Locale;
import java.util.Map;

/**
 * Small number steps that callers reach under this name: the slider range of a progress type,
 * a near-zero test, seconds for log text, and map equality. (Network checks themselves are
 * {@link StringUtils#isNetworkAvailable}.)
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * Slider bounds {min, max} of a progress type: type 1 is centred on zero (-100..100), every
     * other type runs 0..100.
     */
    public static int[] getProgressRange(int progressType) {
        if (progressType == 1) {
            return new int[]{-100, 100};
        }
        return new int[]{0, 100};
    }

    /** True when value is zero within float precision. */
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 1.0E-6f;
    }

    /** Seconds with two decimals, for log text. */
    public static String formatSeconds(double seconds) {
        return String.format(Locale.US, "%.2f", seconds);
    }

    /** Map equality by entries, as Map.equals defines it. */
    public static boolean mapEquals(Object other, Map map) {
        if (other == map) {
            return true;
        }
        return other instanceof Map && map.entrySet().equals(((Map) other).entrySet());
    }
}
