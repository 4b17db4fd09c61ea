package unnamed

import io.reactivex.functions.Consumer

/**
 * Error end of a background load: logged and reported, the screen stays as it is. Kind 12: the
 * headshot source image.
 */
class SharedErrorConsumer(@JvmField val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val tag = if (kind == 12) "HeadshotFragment" else "SharedErrorConsumer"
        Logger2.error(error, tag)
        Analytics.recordException(error, null, "")
    }
}
