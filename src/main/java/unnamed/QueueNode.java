// Stand-in for RxJava internals (a node of the multi-producer linked queue) that DispatchHolder case 22 names; nothing in the app creates that case.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** The reference holds the next node. */
public class QueueNode extends AtomicReference {
    public Object value;
}
