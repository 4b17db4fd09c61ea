// Stand-in for logging-library internals (the registered log targets) that DispatchHolder names (a target indexed by tag).
package unnamed;

public class TagTarget extends TraceTarget {
}
