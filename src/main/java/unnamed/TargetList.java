// Stand-in for logging-library internals (the registered log targets) that DispatchHolder names (every registered target, in order).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class TargetList extends CopyOnWriteArrayList<TraceTarget> {
}
