package unnamed

import android.view.MotionEvent

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block ExpandTouchHandler launches when a corner drag is released:
 * `RectAdjustCoroutine(controller, event, isTap, handler, null)` runs rectAdjustCoroutine
 * (RectAdjustCoroutine.kt), which settles the crop rect unless the release was a tap and then posts
 * the expand event. The continuation argument is the compiler's and is not kept.
 */
class RectAdjustCoroutine(
    val controller: CropTouchController,
    val event: MotionEvent,
    val isTap: Boolean,
    val host: ExpandTouchHandler,
    val continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        rectAdjustCoroutine(controller, host, event, isTap)
    }
}
