// Stand-in for Kotlin time internals (Duration.Companion, shrunk) that DurationUtils names.
package unnamed;

public final class hx1 {
}
