// Stand-in for Kotlin time internals (kotlin.time.DurationUnit, shrunk) that DurationUtils names; the units in Kotlin's order.
package unnamed;

public enum TimeUnit2 {
    NANOSECONDS,
    MILLISECONDS
}
