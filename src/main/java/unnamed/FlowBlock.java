// Stand-in for kotlinx.coroutines flow internals that DispatchHolder case 23 (the network-state flow) names; nothing in the app creates that case.
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * The network-state flow's producer: sends the current state, then again on every change of the
 * default network, until the flow is closed, when the callback is unregistered.
 */
public class FlowBlock implements Function2<Object, Object, Object> {
    public final DispatchHolder holder;
    public final Continuation continuation;
    public final int kind;

    public FlowBlock(DispatchHolder holder, Continuation continuation, int kind) {
        this.holder = holder;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object producerScope, Object completion) {
        ProducerScope scope = (ProducerScope) producerScope;
        ConnectionStateChannel channel = new ConnectionStateChannel(scope);
        ConnectivityManager manager = (ConnectivityManager) ((Context) holder.primary).getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                DispatchHolder.setNetworkConnected(holder, channel, manager);
            }

            @Override
            public void onLost(Network network) {
                DispatchHolder.setNetworkConnected(holder, channel, manager);
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                DispatchHolder.setNetworkConnected(holder, channel, manager);
            }
        };
        DispatchHolder.setNetworkConnected(holder, channel, manager);
        if (manager != null) {
            manager.registerDefaultNetworkCallback(callback);
        }
        return ProduceKt.awaitClose(scope, () -> {
            if (manager != null) {
                manager.unregisterNetworkCallback(callback);
            }
            return Unit.INSTANCE;
        }, (Continuation) completion);
    }
}
