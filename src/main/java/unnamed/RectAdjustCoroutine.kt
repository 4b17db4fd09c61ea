/*
 * Works out where a crop frame should land after a touch and animates it there, and runs a block
 * as a lazily started job handed over through a signal. rectAdjustCoroutine reads the controller's
 * target. It builds an expanded rect centred on the source bitmap and an end rect derived from the
 * bounds rect, then passes these with the start rect to animateToRect. It posts to
 * expandTaskEvents in both branches. runSignalTask publishes a TaskHandle by completing
 * task.mJobSignal and then awaits the job's result, cancelling the signal on every exit.
 */
package unnamed

import android.view.MotionEvent
import com.bravonex.pridavio.data.itembean.expand.UtRect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.completeWith
import kotlin.math.max
import kotlin.math.min

internal suspend fun rectAdjustCoroutine(
    controller: CropTouchController,
    host: ExpandTouchHandler,
    event: MotionEvent,
    isAnimating: Boolean
) {
    // Any running animation is stopped first, so an older animation cannot keep moving while a new
    // end rect is computed or the event is posted.
    controller.animationJob?.cancel()
    controller.animationJob = null

    // While already animating, no rect is computed and only the expand event below is posted.
    if (!isAnimating) {
        val start = controller.target
        val expandedBmpWidth = start.sourceWidth
        val expandedBmpHeight = start.sourceHeight
        val startResult = CropTouchController.toUtRect(CropBounds.cropRect(start))
        val shapeBoundsResult = CropBounds.computeBounds(start)
        val bounds = shapeBoundsResult.startRect
        val shapeBounds = shapeBoundsResult.endRect
        val imageBounds = shapeBoundsResult.imageRect

        // Example: start aspect 2.0 against a 200x150 shape (aspect 1.33) takes the width branch.
        // initW is 200 and initH is max(200 / 2 = 100, image height), so an image height of 120
        // gives a 200x120 rect centred on the source bitmap.
        var expandBounds = if (startResult.aspectRatio > shapeBounds.aspectRatio) {
            // Image is more elongated than the shape -> match the width
            val initW = shapeBounds.width
            val initH = max(initW / startResult.aspectRatio, imageBounds.height)
            val centerX = expandedBmpWidth / 2f
            val centerY = expandedBmpHeight / 2f
            UtRect(
                centerX - initW / 2f,
                centerY - initH / 2f,
                centerX + initW / 2f,
                centerY + initH / 2f
            )
        } else {
            // Image is taller than the shape -> match the height
            val initH = shapeBounds.height
            // Equal aspect ratios also land here and match the shape height.
            val initW = max(initH * startResult.aspectRatio, imageBounds.width)
            val centerX = expandedBmpWidth / 2f
            val centerY = expandedBmpHeight / 2f
            UtRect(
                centerX - initW / 2f,
                centerY - initH / 2f,
                centerX + initW / 2f,
                centerY + initH / 2f
            )
        }

        // Must be wide/tall enough to fill the image dimensions
        if (expandBounds.width < imageBounds.width) {
            // Widening keeps the rect centred horizontally on the source bitmap and leaves its
            // height as it is.
            val x = expandedBmpWidth / 2
            expandBounds = expandBounds.copy(left = x - imageBounds.width / 2f, right = x + imageBounds.width / 2f)
        }
        if (expandBounds.height < imageBounds.height) {
            val y = expandedBmpHeight / 2
            expandBounds = expandBounds.copy(
                top = y - imageBounds.height / 2f,
                bottom = y + imageBounds.height / 2f
            )
        }

        // Scale up to fit inside the clip bounds when smaller in both dimensions
        if (expandBounds.width < bounds.width && expandBounds.height < bounds.height) {
            // The smaller ratio keeps both sides within bounds. For example, 100x50 inside 400x300
            // gives min(4, 6) = 4, which scales the rect to 400x200.
            val maxScale = min(bounds.width / expandBounds.width, bounds.height / expandBounds.height)
            expandBounds = expandBounds.scaleByCenter(maxScale)
        }

        val inRect = CropBounds.boundsRect(start)
        val inBound = CropTouchController.toUtRect(inRect)
        // The bounds rect's offset from the crop centre is carried into the expanded rect by
        // scaling it with the per-axis expansion ratios.
        val offsetX = inBound.centerX - startResult.centerX
        val offsetY = inBound.centerY - startResult.centerY
        val scaleX = expandBounds.width / startResult.width
        val scaleY = expandBounds.height / startResult.height
        val faceCenterX = offsetX * scaleX + expandBounds.centerX
        val faceCenterY = offsetY * scaleY + expandBounds.centerY

        // One scale, the larger of the two, is used for both sides, so the bounds rect keeps its
        // own aspect ratio.
        val faceSize = max(scaleX, scaleY)
        val halfFaceWidth = inBound.width * faceSize / 2f
        val halfFaceHeight = inBound.height * faceSize / 2f
        val faceBound = UtRect(
            faceCenterX - halfFaceWidth,
            faceCenterY - halfFaceHeight,
            faceCenterX + halfFaceWidth,
            faceCenterY + halfFaceHeight
        )

        var finalEndRect = faceBound
        // If either side falls short of the image bounds, the rect grows around its centre by the
        // larger shortfall ratio. For example, 80x100 against 100x100 scales by 1.25 to 100x125.
        if (faceBound.width < imageBounds.width || faceBound.height < imageBounds.height) {
            val scaleUpRatio = max(
                imageBounds.width / faceBound.width,
                imageBounds.height / faceBound.height
            )
            finalEndRect = faceBound.scaleByCenter(scaleUpRatio)
        }

        // Shift the result back inside the expanded bounds if needed
        val offset = finalEndRect.calcOffset(expandBounds)
        val nx = offset.first
        val ny = offset.second

        if (!NetworkUtils.isNearZero(nx.toFloat()) || !NetworkUtils.isNearZero(ny.toFloat())) {
            finalEndRect = finalEndRect.doTranslate(nx.toDouble(), ny.toDouble())
        }

        // The start crop, expanded rect, bounds rect and final rect are handed over together with
        // the start state.
        controller.animateToRect(
            AnchorRects(startResult, expandBounds, inBound, finalEndRect, 1),
            start,
            true
        )
    }

    host.aiExpandViewModel.expandTaskEvents.post(Unit)
}

internal suspend fun runSignalTask(
    scope: CoroutineScope,
    task: SignalTask,
    block: (Boolean) -> Any?,
    flag: Boolean
): Any? {
    // An inactive signal cannot take the handle, so the call ends as cancelled before anything is
    // launched.
    if (!(task.mJobSignal as Job).isActive) {
        throw CancellationException("job has running")
    }
    try {
        val work: suspend () -> Any? = { block(flag) }
        val result = CompletableDeferred<Any?>()
        // Started only once the handle has been taken over from the signal
        val job = scope.launch(start = CoroutineStart.LAZY) {
            // runCatching stores a failure in result, so await rethrows it to the caller instead
            // of it failing scope.
            result.completeWith(runCatching { work() })
        }
        val handle = TaskHandle(result, job)
        // A job that ends with a cause, whether failure or cancellation, cancels the signal as
        // well.
        job.invokeOnCompletion { cause ->
            if (cause != null) {
                (task.mJobSignal as Job).cancel()
            }
        }
        // complete returns false when the signal is already completed or cancelled; the handle is
        // then not delivered and the call ends as cancelled.
        if (!(task.mJobSignal as CompletableDeferred<TaskHandle>).complete(handle)) {
            throw CancellationException("job has finish")
        }
        // Suspends until the launched block has finished, then returns its value or rethrows its
        // exception.
        return result.await()
    } finally {
        // Runs on success and on every exception, cancelling the signal from a new coroutine on
        // the main dispatcher.
        GlobalScope.launch(Dispatchers.Main) {
            (task.mJobSignal as Job).cancel()
        }
    }
}
