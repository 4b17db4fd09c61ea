package unnamed;

/**
 * Log-line builder: first label, first value, second label, second value, third label, left open
 * so the caller can append the last value (e.g. "startRecord pScreenRotate=0,width=720,height=" + height).
 */
public final class LogTextUtils {
    private LogTextUtils() {
    }

    public static StringBuilder concat(int firstValue, String firstLabel, int secondValue, String secondLabel, String thirdLabel) {
        StringBuilder builder = new StringBuilder(firstLabel);
        builder.append(firstValue);
        builder.append(secondLabel);
        builder.append(secondValue);
        builder.append(thirdLabel);
        return builder;
    }
}
