/*
 * A lazily created singleton shares one ConnectivityManager callback among its listeners. The
 * first addListener registers it, and the removeListener that empties the list unregisters it and
 * forgets the cached state. Every callback event only posts a re-read to the main thread. There
 * dispatchState compares the active network with the cached values and notifies listeners only
 * when something changed.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide connectivity watcher: registers one network callback and tells its listeners when the
 * connection or its type (Wi-Fi or not) changes. Listeners are called on the main thread.
 */
class NetworkStateManager private constructor(context: Context) {
    private val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    private val listeners = CopyOnWriteArrayList<NetworkStateListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var registered = false
    /**
     * These stay null until the first dispatch after registering, so that first event notifies
     * both callbacks whatever the state.
     */
    private var lastConnected: Boolean? = null
    private var lastWifi: Boolean? = null

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = postState()
        override fun onLost(network: Network) = postState()
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = postState()
    }

    fun addListener(listener: NetworkStateListener) {
        // A listener already in the list is not added twice. While registration has failed or
        // there is no manager, each add tries to register again.
        if (!listeners.contains(listener)) listeners.add(listener)
        if (!registered) register()
    }

    fun removeListener(listener: NetworkStateListener) {
        listeners.remove(listener)
        // Clearing the cached values makes the next registration report the current state afresh.
        if (listeners.isEmpty() && registered) {
            runCatching { connectivityManager?.unregisterNetworkCallback(networkCallback) }
            registered = false
            lastConnected = null
            lastWifi = null
        }
    }

    private fun register() {
        val manager = connectivityManager ?: return
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        // A missing ACCESS_NETWORK_STATE permission leaves the listeners without events.
        registered = runCatching { manager.registerNetworkCallback(request, networkCallback) }.isSuccess
    }

    private fun postState() {
        // Posting makes dispatchState, and with it every listener call, run on the main thread.
        mainHandler.post { dispatchState() }
    }

    private fun dispatchState() {
        val manager = connectivityManager ?: return
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo
        @Suppress("DEPRECATION")
        val connected = info != null && info.isConnected
        @Suppress("DEPRECATION")
        val wifi = connected && info?.type == ConnectivityManager.TYPE_WIFI
        // For example, moving from Wi-Fi to mobile data keeps connected true, so only
        // onNetworkTypeChanged(false) fires.
        if (connected != lastConnected) {
            lastConnected = connected
            listeners.forEach { it.onNetworkStateChanged(connected) }
        }
        if (wifi != lastWifi) {
            lastWifi = wifi
            listeners.forEach { it.onNetworkTypeChanged(wifi) }
        }
    }

    companion object {
        @Volatile
        private var instance: NetworkStateManager? = null

        /**
         * Double-checked creation on the volatile field: only the first caller's context is used,
         * and later calls ignore theirs.
         */
        @JvmStatic
        fun getInstance(context: Context): NetworkStateManager =
            instance ?: synchronized(this) { instance ?: NetworkStateManager(context).also { instance = it } }
    }
}
