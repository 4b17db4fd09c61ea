// Stand-in for Kotlin time internals (kotlin.time.Duration, shrunk) that DurationUtils names.
package unnamed;

/**
 * Durations in Kotlin's packed form (see DurationUtils2): the value shifted left by one, the low
 * bit set when it counts milliseconds and clear when it counts nanoseconds. The largest
 * millisecond values stand for the infinite durations.
 */
public final class dw1 {
    public static final hx1 b = new hx1();
    /** The largest value a duration holds in milliseconds. */
    static final long MAX_MILLIS = Long.MAX_VALUE / 2;
    /** The largest value a duration holds in nanoseconds. */
    static final long MAX_NANOS = MAX_MILLIS / 1000000L * 1000000L - 1;
    /** The infinite duration. */
    public static final long c = (MAX_MILLIS << 1) + 1;
    /** The negative infinite duration. */
    public static final long d = (-MAX_MILLIS << 1) + 1;

    private dw1() {
    }

    static long ofNanos(long nanos) {
        return nanos << 1;
    }

    static long ofMillis(long millis) {
        return (Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis)) << 1) + 1;
    }

    static boolean isInfinite(long duration) {
        return duration == c || duration == d;
    }

    /** The duration turned the other way. */
    public static long i(long duration) {
        return ((-(duration >> 1)) << 1) + (duration & 1L);
    }

    /** The sum of two durations; infinite when either is. */
    public static long f(long a, long bb) {
        if (isInfinite(a)) {
            return a;
        }
        if (isInfinite(bb)) {
            return bb;
        }
        try {
            return l00.B(Math.addExact(inNanos(a), inNanos(bb)), TimeUnit2.NANOSECONDS);
        } catch (ArithmeticException tooLarge) {
            return ofMillis(inMillis(a) + inMillis(bb));
        }
    }

    static long inNanos(long duration) {
        long value = duration >> 1;
        return (duration & 1L) == 0L ? value : Math.multiplyExact(value, 1000000L);
    }

    static long inMillis(long duration) {
        long value = duration >> 1;
        return (duration & 1L) == 0L ? value / 1000000L : value;
    }
}
