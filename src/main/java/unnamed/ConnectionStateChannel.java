// Stand-in for kotlinx.coroutines flow internals that DispatchHolder case 23 (the network-state flow) names; nothing in the app creates that case.
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

/** Sends the network state into the flow's producer scope. */
public class ConnectionStateChannel implements ConnectionStateScope {
    public final ProducerScope scope;

    public ConnectionStateChannel(ProducerScope scope) {
        this.scope = scope;
    }

    /** A state sent after the flow closed is dropped. */
    public void send(boolean connected) {
        if (!scope.isClosedForSend()) {
            scope.offer(connected);
        }
    }
}
