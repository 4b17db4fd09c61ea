// Stand-in for kotlinx.coroutines flow internals that DispatchHolder case 23 (the network-state flow) names; nothing in the app creates that case.
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class Flows {

    private Flows() {
    }

    public static Flow callbackFlow(Function2 block) {
        return FlowKt.callbackFlow(block);
    }

    public static Flow buffer(Flow flow, int capacity) {
        return FlowKt.buffer(flow, capacity, BufferOverflow.SUSPEND);
    }
}
