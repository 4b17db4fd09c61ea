/*
 * Decides whether this process is sampled. It returns false if no domain log config is enabled, or
 * if sampling is turned off by the local setting, then the remote one, defaulting to on. Otherwise
 * it compares one random draw per process with the proxy's sample rate.
 */
package unnamed

class SamplingGate(
    private val primarySource: ServiceLocator,
    private val fallbackSource: FallbackSource,
    private val systemProxy: SystemProxy,
    private val pauseInfoProvider: PauseInfoProvider,
    private val application: Application
) {

    private suspend fun isSampled(): Boolean {
        val domainLogConfigMap = LogConfigStore.getConfigs()
        if (domainLogConfigMap.values.isEmpty() ||
            domainLogConfigMap.values.none { config -> config.settings.isEnabled() }) {
            return false
        }
        systemProxy.refresh()
        val enabled = systemProxy.localSettings.isSamplingEnabled()
            ?: systemProxy.remoteSettings.isSamplingEnabled()
            ?: true
        if (!enabled) {
            return false
        }
        // With a draw of 0.3, a rate of 0.5 gives true and a rate of 0.2 gives false.
        return sampleRate <= systemProxy.getSampleRate()
    }

    companion object {
        // Drawn once per process so every check in the process gets the same decision
        private val sampleRate: Double = Math.random()
    }
}
