package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The channel-side types of CoroutineStateMachine2.kt's callbackFlow steps (watchNetwork,
// forwardUpdates, observeChanges, listenToSignals), written from those steps: each sends what it
// hears into the step's channel, and the closers undo what the step registered.

/** Watches whether the device has a network with internet access (watchNetwork). */
class NetworkMonitor(val context: Context) {
    companion object {
        /** Sends true when the active network has internet capability, else false. */
        @JvmStatic
        fun sendCurrentState(monitor: NetworkMonitor, scope: ProducerScope<Any?>, connectivityManager: ConnectivityManager?) {
            scope.trySend(isConnected(connectivityManager))
        }

        @JvmStatic
        fun isConnected(connectivityManager: ConnectivityManager?): Boolean {
            val manager = connectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}

/** Sends the current connection state each time a network comes, goes or changes. */
class NetworkStateCallback(
    private val monitor: NetworkMonitor,
    private val scope: ProducerScope<Any?>,
    private val connectivityManager: ConnectivityManager?
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        NetworkMonitor.sendCurrentState(monitor, scope, connectivityManager)
    }

    override fun onLost(network: Network) {
        NetworkMonitor.sendCurrentState(monitor, scope, connectivityManager)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        NetworkMonitor.sendCurrentState(monitor, scope, connectivityManager)
    }
}

/** Unregisters [callback] when the channel closes (kind is the step number that made it). */
class UnregisterNetworkCallback(
    val kind: Int,
    private val connectivityManager: ConnectivityManager?,
    private val callback: ConnectivityManager.NetworkCallback
) : () -> Unit {
    override fun invoke() {
        connectivityManager?.unregisterNetworkCallback(callback)
    }
}

/** A flow of updates (forwardUpdates collects it into a channel). */
interface UpdatesFlow : Flow<Any?>

/** Sends every collected value into the producer's channel (kind is the step number that made it). */
class ChannelForwarder(val kind: Int, private val scope: ProducerScope<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.send(value)
    }
}

/** A source of change notifications (observeChanges adds and removes its listener on the main thread). */
interface ChangeSource {
    fun addListener(listener: ChannelChangeListener)

    fun removeListener(listener: ChannelChangeListener)
}

/** Sends each change it is told of into the producer's channel. */
class ChannelChangeListener(val kind: Int, private val scope: ProducerScope<Any?>) {
    fun onChanged(value: Any?) {
        scope.trySend(value)
    }
}

/** Hears the values a [SignalSource] sends. */
fun interface SignalListener {
    fun onSignal(value: Any?)
}

/**
 * A signal that subscribers listen to; a subscriber given an executor or handler is told there,
 * else on the sending thread.
 */
class SignalSource {
    private class Subscription(val executor: Executor?, val handler: Handler?, val listener: SignalListener)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    fun subscribe(executor: Executor?, handler: Handler?, listener: SignalListener) {
        subscriptions.add(Subscription(executor, handler, listener))
    }

    fun unsubscribe(listener: SignalListener) {
        subscriptions.removeAll { it.listener === listener }
    }

    fun send(value: Any?) {
        for (subscription in subscriptions) {
            when {
                subscription.executor != null -> subscription.executor.execute { subscription.listener.onSignal(value) }
                subscription.handler != null -> subscription.handler.post { subscription.listener.onSignal(value) }
                else -> subscription.listener.onSignal(value)
            }
        }
    }
}

/** The three signals listenToSignals forwards into one channel. */
class SignalHub {
    val primarySignal = SignalSource()
    val secondarySignal = SignalSource()
    val statusSignal = SignalSource()
}

/** Forwards the primary signal's values into the channel. */
class SignalForwarder(val kind: Int, private val scope: ProducerScope<Any?>) : SignalListener {
    override fun onSignal(value: Any?) {
        scope.trySendBlocking(value)
    }
}

/** Forwards the secondary signal's values into the channel. */
class SignalSender(private val scope: ProducerScope<Any?>) : SignalListener {
    override fun onSignal(value: Any?) {
        scope.trySendBlocking(value)
    }
}

/** Forwards the status signal's values into the channel. */
class SignalRelay(val kind: Int, private val scope: ProducerScope<Any?>) : SignalListener {
    override fun onSignal(value: Any?) {
        scope.trySendBlocking(value)
    }
}

/** Undoes listenToSignals' three subscriptions when its channel closes. */
class SignalUnsubscriber(
    private val hub: SignalHub,
    private val forwarder: SignalForwarder,
    private val sender: SignalSender,
    private val relay: SignalRelay
) : () -> Unit {
    override fun invoke() {
        hub.primarySignal.unsubscribe(forwarder)
        hub.secondarySignal.unsubscribe(sender)
        hub.statusSignal.unsubscribe(relay)
    }
}
