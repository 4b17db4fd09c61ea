// Stand-in for Kotlin time internals (Duration.toString) that MessageHandler names.
package unnamed;

/**
 * Text of a duration in Kotlin's packed form (the value shifted left by one; the low bit set when
 * the unit is milliseconds, clear for nanoseconds).
 */
public final class DurationUtils2 {

    private DurationUtils2() {
    }

    public static String format(long duration) {
        long value = duration >> 1;
        return (duration & 1L) == 0L ? value + "ns" : value + "ms";
    }
}
