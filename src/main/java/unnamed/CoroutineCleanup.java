// Stand-in for Kotlin standard-library internals (the file-facade base that MapsKt extends); the shrinker gave the name to other library helpers too (serialization descriptors, DTS tables), which add their members here as they are needed.
package unnamed;

public abstract class CoroutineCleanup {
}
