// Stand-in for Kotlin time internals (the monotonic time source) that MessageHandler and DurationUtils name.
package unnamed;

/**
 * The monotonic clock: a reading in nanoseconds, meaningful only against another reading.
 */
public final class Clock2 {

    private Clock2() {
    }

    public static long now() {
        return System.nanoTime();
    }
}
