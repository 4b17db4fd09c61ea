package unnamed;

public abstract class DurationUtils implements Comparable {
    public static long elapsedSince(long instant) {
        long now = Clock2.now();
        // The instant is one of the infinite markers.
        if ((1L | (instant - 1L)) == Long.MAX_VALUE) {
            // This matches exactly Long.MAX_VALUE and Long.MIN_VALUE. The sign picks which
            // infinite result is returned.
            return dw1.i(instant < 0 ? dw1.d : dw1.c);
        }
        long elapsed = now - instant;
        // No overflow in the subtraction.
        if (((elapsed ^ now) & (~(elapsed ^ instant))) >= 0) {
            return l00.B(elapsed, TimeUnit2.NANOSECONDS);
        }
        // On overflow, each reading is split into whole milliseconds and a nanosecond remainder,
        // and these subtract without overflow.
        TimeUnit2 timeUnit2 = TimeUnit2.MILLISECONDS;
        if (TimeUnit2.NANOSECONDS.compareTo(timeUnit2) >= 0) {
            return dw1.i(elapsed < 0 ? dw1.d : dw1.c);
        }
        long nanosPerMilli = 1000000;
        // For example, now = 2,500,000 and instant = 1,200,000 give 1 ms plus 300,000 ns.
        long millisDiff = (now / nanosPerMilli) - (instant / nanosPerMilli);
        long nanosDiff = (now % nanosPerMilli) - (instant % nanosPerMilli);
        hx1 companion = dw1.b;
        return dw1.f(l00.B(millisDiff, timeUnit2), l00.B(nanosDiff, TimeUnit2.NANOSECONDS));
    }
}
