package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The coroutine body that the Carton and Headshot results launch in the page's lifecycle scope
 * (kind 4, the only one used): renders the watermarked copy on the IO dispatcher, then runs
 * onComplete back on the caller's dispatcher. A failure other than cancellation is logged, and
 * onComplete still runs (the renderer then has no watermarkResult).
 */
class ToolTaskContinuation(
    private val onComplete: Runnable,
    private val renderer: RunnableDispatcher,
    private val viewSize: ImageSize?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { renderer.render(viewSize) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.error("ToolTaskContinuation", "render watermark failed", e)
        }
        onComplete.run()
    }
}
