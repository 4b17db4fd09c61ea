package unnamed

/** Connectivity changes, delivered by [NetworkStateManager] on the main thread. */
interface NetworkStateListener {
    /** [connected]: an internet-capable network is available. */
    fun onNetworkStateChanged(connected: Boolean)

    /** [isWifi]: the default network is Wi-Fi. */
    fun onNetworkTypeChanged(isWifi: Boolean)
}
