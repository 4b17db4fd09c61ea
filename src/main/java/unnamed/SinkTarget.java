// Stand-in for logging-library internals (the registered log targets) that DispatchHolder names (the default sink).
package unnamed;

public class SinkTarget extends TraceTarget {
}
