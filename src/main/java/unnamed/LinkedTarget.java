// Stand-in for logging-library internals (the registered log targets) that DispatchHolder names (a target that links another one).
package unnamed;

public class LinkedTarget extends TraceTarget {
    public final Object linked;

    public LinkedTarget(Object linked) {
        this.linked = linked;
    }
}
