package unnamed

import io.reactivex.functions.Consumer

/**
 * Hands a background load to its presenter on the main thread. Kind 2: the faces found in the
 * headshot source image (a CachedFaceResult, or null when none) reach HeadshotPresenter.
 */
class PresenterConsumer(@JvmField val presenter: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            2 -> (presenter as HeadshotPresenter).onSourceLoaded(value as? CachedFaceResult)
            else -> throw IllegalArgumentException("PresenterConsumer kind $kind")
        }
    }
}
