/*
 * Measures the time from a clock reading to Clock2.now() as a Kotlin Duration, treating both
 * values as nanoseconds. Infinite markers and subtraction overflow get their own handling.
 */
package unnamed;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class DurationUtils implements Comparable {
    public static long elapsedSince(long instant) {
        long now = Clock2.now();
        // The instant is one of the infinite markers.
        if ((1L | (instant - 1L)) == Long.MAX_VALUE) {
            // The time since an infinite instant is the opposite infinity: Long.MAX_VALUE gives
            // negative infinity and Long.MIN_VALUE gives positive infinity.
            return KotlinDuration.unaryMinus(instant < 0 ? KotlinDuration.NEG_INFINITE : KotlinDuration.INFINITE);
        }
        long elapsed = now - instant;
        // No overflow in the subtraction.
        if (((elapsed ^ now) & (~(elapsed ^ instant))) >= 0) {
            return DurationKt.toDuration(elapsed, DurationUnit.NANOSECONDS);
        }
        DurationUnit unit = DurationUnit.MILLISECONDS;
        if (DurationUnit.NANOSECONDS.compareTo(unit) >= 0) {
            return KotlinDuration.unaryMinus(elapsed < 0 ? KotlinDuration.NEG_INFINITE : KotlinDuration.INFINITE);
        }
        long nanosPerMilli = 1000000;
        // On overflow the difference is split into whole milliseconds and leftover nanoseconds,
        // each small enough to fit. For example, now 3000001 and instant 1000002 give 2 ms plus -1
        // ns, which is 1999999 ns.
        long millisDiff = (now / nanosPerMilli) - (instant / nanosPerMilli);
        long nanosDiff = (now % nanosPerMilli) - (instant % nanosPerMilli);
        return KotlinDuration.plus(DurationKt.toDuration(millisDiff, unit), DurationKt.toDuration(nanosDiff, DurationUnit.NANOSECONDS));
    }
}
