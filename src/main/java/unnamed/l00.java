// Stand-in for Kotlin time internals (kotlin.time.DurationKt, shrunk) that DurationUtils names.
package unnamed;

public final class l00 {
    private l00() {
    }

    /** value in unit as a duration (dw1's packed form); nanoseconds past the nanosecond range count as milliseconds. */
    public static long B(long value, TimeUnit2 unit) {
        if (unit == TimeUnit2.NANOSECONDS) {
            if (value >= -dw1.MAX_NANOS && value <= dw1.MAX_NANOS) {
                return dw1.ofNanos(value);
            }
            return dw1.ofMillis(value / 1000000L);
        }
        if (value >= -dw1.MAX_NANOS / 1000000L && value <= dw1.MAX_NANOS / 1000000L) {
            return dw1.ofNanos(value * 1000000L);
        }
        return dw1.ofMillis(value);
    }
}
