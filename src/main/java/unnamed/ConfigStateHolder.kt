package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Readiness of a part of the app's configuration, by kind, for loaders that wait on it
 * (`stateFlow.first { it }`). Kind 23: the remote config (RemoteConfigManager2), which answers from
 * its stored values and defaults as soon as it exists, so it is ready from the start.
 */
class ConfigStateHolder(context: Context, kind: Int) {
    val stateFlow: StateFlow<Boolean> = MutableStateFlow(kind == 23 && RemoteVersionConfig.remoteConfig != null)
}
