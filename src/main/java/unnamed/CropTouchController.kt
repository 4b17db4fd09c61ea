/*
 * Turns finger drags on a crop handle into new crop edges for an ImageTransform. When a drag
 * pushes the crop against the start rectangle, it also animates zoom, offset and crop toward a
 * resized target. handleDrag measures the move from lastPoint, clamps each edge the direction owns
 * against CropBounds rectangles, writes the result normalized by source size and calls callback.
 * If an edge reached startRect, handleDrag builds AnchorRects and runs animateToRect in a child
 * coroutine stored in animationJob. A new animation starts only when animationJob is null or
 * inactive, and a drag step that moves no edge cancels it.
 */
package unnamed

import android.animation.FloatEvaluator
import android.graphics.RectF
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import com.bravonex.pridavio.data.itembean.expand.UtRect
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * direction selects which crop edges a drag moves; callback is invoked after every write to
 * target.bounds, both from handleDrag and from each animation frame.
 */
class CropTouchController(
    val target: ImageTransform,
    val direction: DragDirection,
    val callback: () -> Any?
) {

    // 上一次触摸位置，拖动计算偏移用
    @JvmField val lastPoint = TouchPoint(0f, 0f)

    // 当前动画任务
    @JvmField var animationJob: Job? = null

    // 按拖动方向移动边框，触及边界时启动动画
    suspend fun handleDrag(event: MotionEvent) {
        // The move is measured from the previous event, so lastPoint must hold the touch-down
        // position before the first call; it starts at (0, 0).
        val dx = event.getX() - lastPoint.x
        val dy = event.getY() - lastPoint.y
        // lastPoint takes the raw finger position before any clamping, so distance lost to a clamp
        // is not carried into the next event.
        lastPoint.x = event.getX()
        lastPoint.y = event.getY()


        // Every clamp below is computed against this snapshot, taken before the step is written.
        val originalCrop = CropBounds.cropRect(target).toUtRect()

        // An edge takes the finger delta only when the direction includes it: a diagonal moves one
        // horizontal and one vertical edge, and a straight direction moves a single edge.
        var leftDx = if (direction == DragDirection.RL || direction == DragDirection.BR_TL || direction == DragDirection.TR_BL) dx else 0f
        var rightDx = if (direction == DragDirection.LR || direction == DragDirection.BL_TR || direction == DragDirection.TL_BR) dx else 0f
        var topDy = if (direction == DragDirection.BT || direction == DragDirection.BL_TR || direction == DragDirection.BR_TL) dy else 0f
        var bottomDy = if (direction == DragDirection.TB || direction == DragDirection.TL_BR || direction == DragDirection.TR_BL) dy else 0f

        val boundsRect = CropBounds.boundsRect(target).toUtRect()

        // Keeps the crop enclosing boundsRect. Example: crop left 100, bounds left 120 and leftDx
        // 30 give 130 > 120, so leftDx becomes 20 and the edge stops at 120.
        if (originalCrop.left + leftDx > boundsRect.left) leftDx = boundsRect.left - originalCrop.left
        if (originalCrop.right + rightDx < boundsRect.right) rightDx = boundsRect.right - originalCrop.right
        if (originalCrop.top + topDy > boundsRect.top) topDy = boundsRect.top - originalCrop.top
        if (originalCrop.bottom + bottomDy < boundsRect.bottom) bottomDy = boundsRect.bottom - originalCrop.bottom

        // The same rectangle as a RectF; the blocks below limit the crop to at most twice its
        // width and height.
        val screenBounds = CropBounds.boundsRect(target)

        // Left edge: growth is capped so the width stays at most 2× the bounds width, and a crop
        // already wider than that may only shrink. Example: bounds width 100, crop width 180 and
        // leftDx -40 give 220 > 200, so leftDx becomes -20 and the width stops at 200.
        if (direction in setOf(DragDirection.RL, DragDirection.BR_TL, DragDirection.TR_BL)) {
            if (originalCrop.width <= 2f * screenBounds.width()) {
                if (originalCrop.width - leftDx > 2f * screenBounds.width()) {
                    leftDx = originalCrop.width - 2f * screenBounds.width()
                    if (leftDx > 0) leftDx = 0f
                }
            } else {
                if (leftDx < 0) leftDx = 0f
            }
        }
        // The right edge follows the same rule mirrored: a positive rightDx grows the crop, so it
        // is the delta that gets capped.
        if (direction in setOf(DragDirection.LR, DragDirection.BL_TR, DragDirection.TL_BR)) {
            if (originalCrop.width <= 2f * screenBounds.width()) {
                if (originalCrop.width + rightDx > 2f * screenBounds.width()) {
                    rightDx = 2f * screenBounds.width() - originalCrop.width
                    if (rightDx < 0) rightDx = 0f
                }
            } else {
                if (rightDx > 0) rightDx = 0f
            }
        }
        // For the top edge, as for the left edge, a negative topDy grows the crop.
        if (direction in setOf(DragDirection.BT, DragDirection.BL_TR, DragDirection.BR_TL)) {
            if (originalCrop.height <= 2f * screenBounds.height()) {
                if (originalCrop.height - topDy > 2f * screenBounds.height()) {
                    topDy = originalCrop.height - 2f * screenBounds.height()
                    if (topDy > 0) topDy = 0f
                }
            } else {
                if (topDy < 0) topDy = 0f
            }
        }
        if (direction in setOf(DragDirection.TB, DragDirection.TL_BR, DragDirection.TR_BL)) {
            if (originalCrop.height <= 2f * screenBounds.height()) {
                if (originalCrop.height + bottomDy > 2f * screenBounds.height()) {
                    bottomDy = 2f * screenBounds.height() - originalCrop.height
                    if (bottomDy < 0) bottomDy = 0f
                }
            } else {
                if (bottomDy > 0) bottomDy = 0f
            }
        }

        // startRect is the outer limit that no edge may move past; l, t, r and b are the deltas
        // actually applied after this last clamp.
        val startRect = CropBounds.computeBounds(target).startRect
        var l = leftDx
        if (originalCrop.left + l < startRect.left) l = startRect.left - originalCrop.left
        var r = rightDx
        if (originalCrop.right + r > startRect.right) r = startRect.right - originalCrop.right
        var t = topDy
        if (originalCrop.top + t < startRect.top) t = startRect.top - originalCrop.top
        var b = bottomDy
        if (originalCrop.bottom + b > startRect.bottom) b = startRect.bottom - originalCrop.bottom

        val newLeft = originalCrop.left + l
        val newTop = originalCrop.top + t
        val newRight = originalCrop.right + r
        val newBottom = originalCrop.bottom + b
        val newRect = UtRect(newLeft, newTop, newRight, newBottom)

        // An edge within 0.01 of startRect, or sitting on it after clamping, counts as touching.
        val edgeTol = 0.01f
        val atEdge = (newRect.left <= startRect.left + abs(edgeTol) ||
                newRect.right >= startRect.right - abs(edgeTol) ||
                newRect.top <= startRect.top + abs(edgeTol) ||
                newRect.bottom >= startRect.bottom - abs(edgeTol))

        // True when at least one edge really moved this step, each delta tested with
        // NetworkUtils.isNearZero.
        val overflow = !NetworkUtils.isNearZero(l) || !NetworkUtils.isNearZero(t) || !NetworkUtils.isNearZero(r) || !NetworkUtils.isNearZero(b)

        val stepInfo = DragStep(
            current = originalCrop,
            delta = newRect,
            clampedToImage = atEdge,
            needsCorrect = overflow
        )

        // 写入新的裁切框
        setNormalizedRect(target, newRect)
        // Listeners are notified after every step, even when every delta was clamped to zero.
        callback.invoke()

        // CropBounds is read again here, so the anchors match the rect that was just written.
        if (atEdge && overflow) {
            if (animationJob == null || !animationJob!!.isActive) {
                val currentCrop = CropBounds.cropRect(target).toUtRect()
                val boundsImg = CropBounds.boundsRect(target).toUtRect()
                val anchors = CropBounds.computeBounds(target)

                val imageRect = anchors.imageRect
                val anchorRect = anchors.anchorRect

                // 按方向的枚举序号决定保持不动的边
                val targetCrop: UtRect = when (direction) {
                    DragDirection.BL_TR, DragDirection.TR_BL, DragDirection.TL_BR, DragDirection.BR_TL -> {
                        val w = imageRect.width
                        val h = imageRect.height
                        // For diagonals the target crop takes imageRect's size and keeps one
                        // corner of the current crop: ordinal 4 keeps bottom-left, 5 top-left, 6
                        // bottom-right and 7 top-right. Any other ordinal leaves the crop
                        // unchanged.
                        when (direction.ordinal) {
                            4 -> UtRect(currentCrop.left, currentCrop.bottom - h, currentCrop.left + w, currentCrop.bottom)
                            5 -> UtRect(currentCrop.left, currentCrop.top, currentCrop.left + w, currentCrop.top + h)
                            6 -> UtRect(currentCrop.right - w, currentCrop.bottom - h, currentCrop.right, currentCrop.bottom)
                            7 -> UtRect(currentCrop.right - w, currentCrop.top, currentCrop.right, currentCrop.top + h)
                            else -> currentCrop
                        }
                    }
                    else -> {
                        // For straight directions one axis takes imageRect's size and the other
                        // scales anchorRect by the crop-to-bounds ratio. Example: crop width 300,
                        // bounds width 150 and anchor width 80 give zoomX 2 and newW 160.
                        val zoomX = currentCrop.width / boundsImg.width
                        val zoomY = currentCrop.height / boundsImg.height
                        val newW = anchorRect.width * zoomX
                        val newH = anchorRect.height * zoomY
                        val w = imageRect.width
                        val h = imageRect.height
                        // Ordinals 0 and 1 centre the crop horizontally and keep its bottom or
                        // top; 2 and 3 centre it vertically and keep its right or left.
                        when (direction.ordinal) {
                            0 -> UtRect(currentCrop.centerX - newW / 2f, currentCrop.bottom - h, currentCrop.centerX + newW / 2f, currentCrop.bottom)
                            1 -> UtRect(currentCrop.centerX - newW / 2f, currentCrop.top, currentCrop.centerX + newW / 2f, currentCrop.top + h)
                            2 -> UtRect(currentCrop.right - w, currentCrop.centerY - newH / 2f, currentCrop.right, currentCrop.centerY + newH / 2f)
                            3 -> UtRect(currentCrop.left, currentCrop.centerY - newH / 2f, currentCrop.left + w, currentCrop.centerY + newH / 2f)
                            else -> currentCrop
                        }
                    }
                }

                // The gaps between crop and bounds are scaled by the factor the crop shrinks or
                // grows. Example: crop width 300 and target width 150 give scaleX 0.5, so a
                // 40-pixel left gap becomes 20.
                val scaleX = targetCrop.width / currentCrop.width
                val scaleY = targetCrop.height / currentCrop.height
                val offsetLeft = (boundsImg.left - currentCrop.left) * scaleX
                val offsetRight = (currentCrop.right - boundsImg.right) * scaleX
                val offsetTop = (boundsImg.top - currentCrop.top) * scaleY
                val offsetBottom = (currentCrop.bottom - boundsImg.bottom) * scaleY

                val anchorW = anchorRect.width
                val anchorH = anchorRect.height

                // Places the anchor rect, at its unscaled size, inside targetCrop at the scaled
                // gap from the sides the ordinal selects; an ordinal above 7 throws
                // NoWhenBranchMatchedException.
                val anchorPos = when (direction.ordinal) {
                    0 -> Pair(targetCrop.left + offsetLeft, targetCrop.top + offsetTop)
                    1 -> Pair(targetCrop.left + offsetLeft, targetCrop.bottom - offsetBottom - anchorH)
                    2 -> Pair(targetCrop.left + offsetLeft, targetCrop.top + offsetTop)
                    3 -> Pair(targetCrop.right - offsetRight - anchorW, targetCrop.top + offsetTop)
                    4 -> Pair(targetCrop.right - offsetRight - anchorW, targetCrop.top + offsetTop)
                    5 -> Pair(targetCrop.right - offsetRight - anchorW, targetCrop.bottom - offsetBottom - anchorH)
                    6 -> Pair(targetCrop.left + offsetLeft, targetCrop.top + offsetTop)
                    7 -> Pair(targetCrop.left + offsetLeft, targetCrop.bottom - offsetBottom - anchorH)
                    else -> throw NoWhenBranchMatchedException()
                }

                val anchorRectTarget = UtRect(
                    anchorPos.first,
                    anchorPos.second,
                    anchorPos.first + anchorRect.width,
                    anchorPos.second + anchorRect.height
                )

                // The animation morphs the crop from currentCrop to targetCrop and derives zoom
                // and offset from anchorRectTarget measured against boundsImg.
                val newAnchors = AnchorRects(
                    startRect = currentCrop,
                    endRect = targetCrop,
                    imageRect = boundsImg,
                    anchorRect = anchorRectTarget
                )

                // coroutineScope returns only after its children finish, so handleDrag suspends
                // until the animation ends or is cancelled. launch returns at once, so
                // animationJob is assigned before that wait begins.
                coroutineScope {
                    animationJob = launch {
                        animateToRect(newAnchors, target, true)
                    }
                }
            }
        }

        // A step that moved no edge stops any running animation and clears the job, so the next
        // edge hit can start a new one.
        if (!stepInfo.needsCorrect) {
            if (animationJob != null) {
                animationJob?.cancel(null)
                animationJob = null
            }
        }
    }

    /**
     * Animates state from its current zoom, offsets and bounds toward the values in anchors,
     * writing each frame into state. fromDrag selects the drag behaviour: zoom derived from anchor
     * size, a fixed 300 ms, an early stop on equivalence and a final snap.
     */
    suspend fun animateToRect(anchors: AnchorRects, state: ImageTransform, fromDrag: Boolean) {
        val baseSourceWidth = state.sourceWidth
        val baseSourceHeight = state.sourceHeight
        val startZoom = state.zoom
        val targetRect = anchors.anchorRect

        // From a drag, the zoom scales by anchor width over image width. Example: anchor 200,
        // image 400 and zoom 1.0 give 0.5. Otherwise a fixed zoom is used.
        val targetZoom = if (fromDrag) {
            targetRect.width / anchors.imageRect.width * startZoom
        } else {
            0.5833333f
        }

        val deltaZoom = targetZoom - startZoom
        var duration = 300L
        // Outside drags the duration grows with the relative zoom change. Example: a ratio of 1.0
        // adds (1.0 - 0.7) × 700 = 210, giving 510 ms; results below zero become 0.
        if (!fromDrag) {
            val ratio = Math.abs(deltaZoom) / targetZoom
            val extra = (ratio - 0.7f) * 700f
            duration = (300 + extra.toLong()).coerceAtLeast(0L)
        }

        val startOffsetX = state.offsetX
        val startOffsetY = state.offsetY
        val centerX = targetRect.centerX
        val centerY = targetRect.centerY
        // An offset is the anchor centre's distance from the source centre as a fraction of source
        // size. Example: width 1000 and centre x 700 give 0.2.
        val targetOffsetX = (centerX - baseSourceWidth / 2f) / baseSourceWidth
        val targetOffsetY = (centerY - baseSourceHeight / 2f) / baseSourceHeight
        val deltaOffsetX = targetOffsetX - startOffsetX
        val deltaOffsetY = targetOffsetY - startOffsetY

        // With nothing to animate, the method returns without writing state or calling callback.
        if (NetworkUtils.isNearZero(deltaZoom) && NetworkUtils.isNearZero(deltaOffsetY) && NetworkUtils.isNearZero(deltaOffsetX)) {
            return
        }

        // finalState holds the end values; it is compared against each frame and, at the end of a
        // drag animation, copied into state.
        val finalState = state.copy()
        finalState.zoom = targetZoom
        finalState.offsetX = targetOffsetX
        finalState.offsetY = targetOffsetY
        setNormalizedRect(finalState, anchors.endRect)

        val startTime = System.currentTimeMillis()
        val interpolator = LinearInterpolator()

        // delay is cancellable, so cancelling the job takes effect here or at the delay that ends
        // each frame.
        delay(8)

        while (true) {
            val elapsed = System.currentTimeMillis() - startTime
            val fraction = elapsed.toFloat() / duration
            // LinearInterpolator passes the fraction through unchanged, so progress is the elapsed
            // share of duration clamped to 0..1.
            val progress = interpolator.getInterpolation(fraction.coerceIn(0f, 1f))

            val startRect = anchors.startRect
            val endRect = anchors.endRect
            val evaluator = FloatEvaluator()
            val boundsRect = UtRect(
                evaluator.evaluate(progress, startRect.left, endRect.left),
                evaluator.evaluate(progress, startRect.top, endRect.top),
                evaluator.evaluate(progress, startRect.right, endRect.right),
                evaluator.evaluate(progress, startRect.bottom, endRect.bottom)
            )

            // Zoom and offsets move linearly with the same progress as the crop edges.
            state.zoom = startZoom + deltaZoom * progress
            state.offsetX = startOffsetX + deltaOffsetX * progress
            state.offsetY = startOffsetY + deltaOffsetY * progress
            setNormalizedRect(state, boundsRect)

            // A drag animation may end early once state matches finalState; otherwise only time
            // ends it.
            val atEnd = if (fromDrag) {
                progress >= 1f || state.isEquivalent(finalState)
            } else {
                progress >= 1f
            }

            // Copies finalState exactly, which covers both the end at progress 1 and an early end
            // through isEquivalent.
            if (fromDrag && atEnd) {
                state.zoom = finalState.zoom
                state.offsetX = finalState.offsetX
                state.offsetY = finalState.offsetY
                state.bounds.set(finalState.bounds)
            }

            // callback runs for every frame, including the last one before the loop exits.
            callback.invoke()

            if (atEnd) break
            delay(8)
        }
    }

    /**
     * One drag step of handleDrag: the crop before it ([current]), the crop after it ([delta]),
     * whether an edge reached startRect ([clampedToImage]) and whether an edge still moved
     * ([needsCorrect]; false cancels a running animation).
     */
    class DragStep(
        val current: UtRect,
        val delta: UtRect,
        val clampedToImage: Boolean,
        val needsCorrect: Boolean
    )

    companion object {
        /**
         * Stores a pixel rect as fractions of the source size. Example: left 250 with sourceWidth
         * 1000 becomes 0.25. With float division, a zero source size yields infinite or NaN edges
         * rather than an exception.
         */
        fun setNormalizedRect(target: ImageTransform, rect: UtRect) {
            target.bounds.left = rect.left / target.sourceWidth
            target.bounds.right = rect.right / target.sourceWidth
            target.bounds.top = rect.top / target.sourceHeight
            target.bounds.bottom = rect.bottom / target.sourceHeight
        }

        /**
         * Copies the four edges into a UtRect, used here to snapshot CropBounds results before
         * they change.
         */
        fun RectF.toUtRect(): UtRect {
            return UtRect(left, top, right, bottom)
        }

        /** The same as [toUtRect] for callers that pass the rect (RectAdjustCoroutine). */
        @JvmName("toUtRectOf")
        fun toUtRect(rect: RectF): UtRect = rect.toUtRect()
    }
}
