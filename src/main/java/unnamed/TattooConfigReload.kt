@file:JvmName("TattooConfigReload")

package unnamed

import kotlinx.coroutines.launch

/**
 * Shows the tattoo config just downloaded: the group load runs again on the IO dispatcher (kind 1),
 * reading the local config and the saved cloud one, while the group screen's view lives.
 */
fun reloadTattooConfig(presenter: ImageTattooPresenter) {
    ModelUtils.getLifecycleFlow(presenter.scope).launch { LoadTattooConfigCoroutine(presenter, 1).run() }
}
