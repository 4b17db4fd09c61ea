// Stand-in for Kotlin time internals (kotlin.time.Duration, an inline class whose functions Java cannot call under their mangled names) that DurationUtils names.
package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Durations in Kotlin's packed form (see DurationUtils2): the value shifted left by one, the low
 * bit set when it counts milliseconds and clear when it counts nanoseconds. The largest
 * millisecond values stand for the infinite durations.
 */
public final class KotlinDuration {
    /** The largest value a duration holds in milliseconds. */
    static final long MAX_MILLIS = Long.MAX_VALUE / 2;
    /** The infinite duration. */
    public static final long INFINITE = (MAX_MILLIS << 1) + 1;
    /** The negative infinite duration. */
    public static final long NEG_INFINITE = (-MAX_MILLIS << 1) + 1;

    private KotlinDuration() {
    }

    static long ofMillis(long millis) {
        return (Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis)) << 1) + 1;
    }

    static boolean isInfinite(long duration) {
        return duration == INFINITE || duration == NEG_INFINITE;
    }

    /** The duration turned the other way. */
    public static long unaryMinus(long duration) {
        return ((-(duration >> 1)) << 1) + (duration & 1L);
    }

    /** The sum of two durations; infinite when either is. */
    public static long plus(long a, long bb) {
        if (isInfinite(a)) {
            return a;
        }
        if (isInfinite(bb)) {
            return bb;
        }
        try {
            return DurationKt.toDuration(Math.addExact(inNanos(a), inNanos(bb)), DurationUnit.NANOSECONDS);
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
