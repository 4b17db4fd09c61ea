/*
 * A visitor that gathers values from the nodes it is given. For a node other than the start whose
 * marker is an AbstractCollector, the selector's collection is added to the shared set and visit
 * returns false. Every other node, including the start, returns true. getDefault returns the unit
 * instance.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class GraphCollector extends Collector {
    public final ClassNode start;
    public final Set collected;
    public final Function1 selector;

    public GraphCollector(ClassNode start, Set collected, Function1 selector) {
        this.start = start;
        this.collected = collected;
        this.selector = selector;
    }

    @Override
    public final Object getDefault() {
        return UnitObject.instance;
    }

    @Override
    public final boolean visit(Object obj) {
        ClassNode node;
        node = (ClassNode) obj;
        node.getClass();
        if (node != this.start) {
            ItemMarker annotation = node.getMarker();
            annotation.getClass();
            if (annotation instanceof AbstractCollector) {
                Function1 selector = this.selector;

                Collection result = (Collection) selector.invoke(annotation);

                // The set comes from the constructor's caller, so results accumulate across
                // visits, and it keeps one copy of any value that several markers yield.
                collected.addAll(result);

                return false;
            }

            return true;
        }
        return true;
    }
}
