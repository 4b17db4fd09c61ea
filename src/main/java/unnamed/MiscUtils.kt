/*
 * Collects shared helpers used as statics: lenient string building, fixed drawable state sets, a
 * connectivity check, coroutine glue, logger creation, and text drawing on a Canvas. `format`
 * relies on `safeToString`, so a failing `toString` on an argument never aborts the message.
 * `drawCurvedText` draws along a curve path and falls back to `drawMultilineText` when the radius
 * is zero. `drawMultilineText` optionally erases emoji runs after drawing by redrawing them with
 * CLEAR inside a per-line layer. The abstract class itself only routes `toString` to `describe`.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.text.TextPaint


import java.util.LinkedList
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern


import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Base type whose `toString` is answered by the subclass through `describe`.
 */
abstract class MiscUtils {
    @JvmField
    val kind: Int = 10

    /**
     * `kind` is a final field initialised to 10, so this returns `describe()`.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> describe()
            else -> super.toString()
        }
    }

    /**
     * Supplies the text that `toString` returns for every subclass.
     */
    abstract fun describe(): String

    companion object {
        /**
         * A null value gives "null". Otherwise the value's own `toString` is used. If that throws,
         * a warning is logged and a marker such as "<java.lang.Object@1b6d3586 threw
         * java.lang.RuntimeException>" is returned instead of propagating the exception.
         */
        @JvmStatic
        fun safeToString(value: Any?): String = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                // Built from the class name and identity hash, so the fallback calls neither the
                // failing `toString` nor an overridden `hashCode`.
                val objectToString: String =
                    value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                "<$objectToString threw ${e.javaClass.name}>"
            }
        }

        /**
         * These shared state arrays are lookup keys for ColorStateList queries. They are mutable
         * `IntArray`s, so callers must not write into them.
         */
        @JvmField
        val statePressedStates = intArrayOf(android.R.attr.state_pressed)

        @JvmField
        val stateSelectedPressedStates =
            intArrayOf(android.R.attr.state_selected, android.R.attr.state_pressed)

        @JvmField
        val stateSelectedStates = intArrayOf(android.R.attr.state_selected)

        @JvmField
        val stateEnabledPressedStates =
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed)

        /** Logs format with arg at debug level under tag, when the tag's debug logging is on. */
        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            // The check comes first so `String.format` runs only when debug logging is enabled for
            // the tag.
            if (android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) {
                android.util.Log.d(tag, String.format(format, arg))
            }
        }

        /**
         * A new file path for a saved video in the default folder, the public Movies/Pridavio
         * (made if missing): "Pridavio_" + the time + ".mp4", as the share page's save into the
         * chosen folder builds it.
         */
        @JvmStatic
        fun getDefaultSavePath(): String {
            val folder = java.io.File(
                android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), "Pridavio"
            ).absolutePath
            CommonUtilsKt.recreateDirectory(folder)
            return CommonUtilsKt.buildUniquePath("$folder/Pridavio_", ".mp4")
        }

        /**
         * Walks every network that ConnectivityManager reports and returns true at the first whose
         * NetworkInfo says it is connected. A missing service, a null array, no connected network,
         * or any exception (for example a SecurityException without the network-state permission)
         * all give false.
         */
        @JvmStatic
        fun isNetworkConnected(context: ContextWrapper): Boolean {
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (connectivityManager != null) {
                    val networks = connectivityManager.allNetworks
                    if (networks != null) {
                        for (i in networks.indices) {
                            val network = networks[i]
                            val networkInfo = connectivityManager.getNetworkInfo(network)
                            if (networkInfo != null && networkInfo.isConnected) {
                                return true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }

        @JvmStatic
        @JvmName("resumeWithDispatch")
        fun resumeWithDispatch(continuation: Continuation<Any?>, result: Result<Any?>) {
            // A dispatched continuation dispatches itself in resumeWith when its dispatcher
            // needs it, and otherwise resumes on the current stack.
            continuation.resumeWith(result)
        }

        /**
         * A null list becomes a single-colour list of 0, which is fully transparent. A non-null
         * list is returned as the same instance.
         */
        @JvmStatic
        fun ensureVisibleColor(list: ColorStateList?): ColorStateList {
            if (list == null) {
                return ColorStateList.valueOf(0)
            }

            // O_MR1 is API level 27, so this covers API 27 and below.
            val isLegacySdk = Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
            if (isLegacySdk && Color.alpha(list.defaultColor) == 0) {
                val disabledColor = Color.alpha(list.getColorForState(stateEnabledPressedStates, 0))
            }

            return list
        }

        /**
         * True only when the set holds state_enabled and at least one of focused, pressed or
         * hovered, in any order. For example, [enabled, pressed] gives true, [pressed] gives
         * false, and an empty array gives false.
         */
        @JvmStatic
        fun hasEnabledInteractiveState(states: IntArray): Boolean {
            var hasState_enabled = false
            var hasState_active = false

            for (element in states) {
                if (element == android.R.attr.state_enabled) {
                    hasState_enabled = true
                } else if (element == android.R.attr.state_focused ||
                    element == android.R.attr.state_pressed ||
                    element == android.R.attr.state_hovered) {
                    hasState_active = true
                }
            }

            return hasState_enabled && hasState_active
        }

        /**
         * Only "%s" is treated as a placeholder and is filled in order with `safeToString` of the
         * next argument. Placeholders beyond the arguments stay literal, and surplus arguments are
         * appended in brackets. For example, format("a %s b %s", 1) gives "a 1 b %s", and
         * format("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
         */
        @JvmStatic
        fun format(template: String, vararg args: Any?): String {
            val length = args.size
            // Presizes the builder with a guess of 16 characters per argument. This affects only
            // allocation, not the output.
            val builder = StringBuilder(template.length + length * 16)
            var i = 0
            var start = 0
            while (i < args.size) {
                val placeholder = template.indexOf("%s", start)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, start, placeholder)
                builder.append(safeToString(args[i]))
                // Resumes scanning just past the two characters of "%s".
                start = placeholder + 2
                i++
            }
            // Copies the template tail after the last consumed placeholder, or the whole template
            // when none matched.
            builder.append(template, start, template.length)
            if (i < args.size) {
                var separator = " ["
                while (i < args.size) {
                    builder.append(separator)
                    builder.append(safeToString(args[i]))
                    i++
                    separator = ", "
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        suspend fun awaitCloseSuspend(
            producerScope: ProducerScope<*>,
            block: () -> Unit
        ): Unit {
            // Must run in the producer's own coroutine, so the Job in the current context has to
            // be the ProducerScope itself.
            if (coroutineContext[Job] !== producerScope) {
                CoroutineErrors.illegalState("awaitClose() can only be invoked from the producer context")
                return
            }
            try {
                // Suspends until the channel closes. Cancellation of the waiting coroutine
                // surfaces here as an exception, and `block` still runs in `finally` in both
                // cases. kotlinx allows only one `invokeOnClose` handler per channel.
                suspendCancellableCoroutine<Unit> { cont ->
                    producerScope.invokeOnClose { cont.resume(Unit) }
                }
            } finally {
                block.invoke()
            }
        }

        @JvmStatic
        fun createWithTags(
            tags: Set<String>,
            owner: Any
        ): ToolLogger {
            // The logger is named after the owner's runtime class. Classes without a simple name,
            // such as anonymous ones, get an empty name.
            val componentName = owner.javaClass
            val loggerName = componentName.kotlin.simpleName
            val logger = ToolLogger(loggerName ?: "")
            if (!tags.isNullOrEmpty()) {
                tags.forEach {
                    logger.tags.add(it)
                }
            }
            return logger
        }

        @JvmStatic
        fun drawCurvedText(
            item: CurvedTextItem,
            canvas: Canvas,
            paint: TextPaint
        ) {
            // A radius of 0 means straight text, drawn by `drawMultilineText` with emoji erasing
            // off.
            if (item.mCurveRadius == 0) {
                drawMultilineText(item, canvas, paint, true)
                return
            }

            val lineHeight = CoroutineDelay.lineHeight(paint)
            // `fontMetrics.top` is negative (above the baseline), so `textTop` is the positive
            // distance from the top to the baseline.
            val textTop = -paint.fontMetrics.top

            // The line separator is used as a regex, so each line of the text is drawn separately.
            val split = Pattern.compile(System.getProperty("line.separator", "\n")).split(item.mTextString)

            // Up to three attempts while the curve path is missing or empty.
            var createCurvePath: Path? = null
            // Builds the path at most three times and stops at the first non-empty result.
            for (i in 1..3) {
                createCurvePath =
                    CoroutineDelay.createCurvePath(item)
                if (createCurvePath != null && !createCurvePath.isEmpty) {
                    break
                }
            }

            // A path that is still missing or empty is reported and nothing is drawn.
            if (createCurvePath == null || createCurvePath!!.isEmpty()) {
                Analytics.recordException(IllegalStateException("dstPath isEmpty"), null, "")
                return
            }

            val pathBounds =
                CoroutineDelay.pathBounds(
                    createCurvePath!!
                )

            val verticalOffset: Float
            // A non-negative radius moves the path down by its own height. A negative radius moves
            // it up by half of `textTop` and draws the glyphs that far below it. With `textTop` 40
            // and the later shift of +40, the path nets +20 and the glyphs sit 20 below it.
            if (item.mCurveRadius >= 0) {
                createCurvePath!!.offset(0.0f, pathBounds.height())
                verticalOffset = 0.0f
            } else {
                verticalOffset = textTop / 2.0f
                createCurvePath!!.offset(0.0f, -verticalOffset)
            }

            val pathMeasure = PathMeasures.getPathMeasure(createCurvePath!!)

            // A path shorter than the bound width is only logged, and drawing continues.
            if (pathMeasure.getLength() < item.mBoundWidth.toFloat()) {
                Logger2.error(
                    IllegalStateException(
                        "length < bean.mBoundWidth length=" + pathMeasure.getLength() +
                            "bean.mBoundWidth=" + item.mBoundWidth
                    ),
                    "TextDrawUtils"
                )
            }

            createCurvePath!!.offset(0.0f, textTop)
            // The save here is paired with the restore after the loop, so the item offsets and
            // per-line shifts do not leak to the caller's canvas.
            canvas.save()
            canvas.translate(item.hOffset.toFloat(), item.vOffset.toFloat())

            // Every line reuses the same path. Each line after the first moves the canvas down by
            // the scaled line space plus the line height, and these translations accumulate.
            for (i in split.indices) {
                val s = split[i]
                if (i != 0) {
                    canvas.translate(0.0f, item.getScaleLineSpace())
                    canvas.translate(0.0f, lineHeight)
                }
                canvas.drawTextOnPath(s, createCurvePath!!, 0.0f, verticalOffset, paint)
            }
            canvas.restore()

        }

        /**
         * 正确处理 emoji 表情
         */
        @JvmStatic
        fun drawMultilineText(
            item: CurvedTextItem,
            canvas: Canvas,
            paint: TextPaint,
            checkEmoji: Boolean,
        ) {
            // With `checkEmoji` false, emoji runs found on a line are drawn a second time with
            // CLEAR right after the line, which erases them. With `checkEmoji` true, the lines are
            // drawn as they are.
            val lineHeight = CoroutineDelay.lineHeight(paint)
            // Starting at minus the top metric places the first line's top at y = 0.
            var baseline = -paint.fontMetrics.top
            canvas.save()

            canvas.translate(item.hOffset.toFloat(), item.vOffset.toFloat())

            val split = Pattern.compile(System.getProperty("line.separator", "\n")).split(item.mTextString)

            for (i in split.indices) {
                val curStr = split[i]
                val emojiLocationList = LinkedList<MatchRange>()
                val findEmo =
                    Pattern.compile("[\\x{1F600}-\\x{1F64F}\\x{1F300}-\\x{1F5FF}\\x{1F680}-\\x{1F6FF}\\x{1F700}-\\x{1F77F}\\x{1F780}-\\x{1F7FF}\\x{1F800}-\\x{1F8FF}\\x{1F900}-\\x{1F9FF}\\x{1FA00}-\\x{1FA6F}\\x{2600}-\\x{26FF}\\x{2700}-\\x{27BF}\\x{2300}\\x{2B05}\\x{2934}\\x{2935}\uD83C\uDDE6\uD83C\uDDE7\uD83C\uDDE8\uD83C\uDDE9\uD83C\uDDEA\uD83C\uDDEB\uD83C\uDDEC\uD83C\uDDED\uD83C\uDDEE\uD83C\uDDEF\uD83C\uDDE6\uD83C\uDDE8\uD83C\uDDEA\uD83C\uDDEB\uD83C\uDDEC\uD83C\uDDEE\uD83C\uDDE9\uD83C\uDDEA\uD83C\uDDEB\uD83C\uDDEC\uD83C\uDDED\uD83C\uDDEE\uD83C\uDDEF\uD83C\uDDE6\uD83C\uDDE9\uD83C\uDDEA\uD83C\uDDEB\uD83C\uDDEC\uD83C\uDDEE\uD83C\uDDEF\uD83C\uDDF0\uD83C\uDDF1\uD83C\uDDF2\uD83C\uDDF3\uD83C\uDDF4\uD83C\uDDF5\uD83C\uDDF6\uD83C\uDDF7\uD83C\uDDF8\uD83C\uDDF9\uD83C\uDDFA\uD83C\uDDFB\uD83C\uDDFC\uD83C\uDDFD\uD83C\uDDFE\uD83C\uDDFF]")
                        .matcher(curStr).find()
                if (findEmo && !checkEmoji) {
                    // The offscreen layer keeps the later CLEAR pass from erasing pixels already
                    // on the canvas beneath. It is restored at the end of the line.
                    canvas.saveLayer(null, null)
                }
                val startX: Float
                val mAlignType = item.mAlignType
                // Align type 0 anchors at x = 0, type 2 at the bound width, and any other value at
                // half the bound width.
                if (mAlignType == 0) {
                    startX = 0.0f
                } else {
                    startX = if (mAlignType != 2) item.mBoundWidth.toFloat() / 2.0f else item.mBoundWidth.toFloat()
                }

                // Baselines advance by the line space before each line except the first, and by
                // the line height after each line. With top 40, height 50 and space 10, the
                // baselines are 40, 100 and 160.
                if (i != 0) {
                    baseline += item.mLineSpace.toFloat()
                }

                canvas.drawText(curStr, startX, baseline, paint)

                if (!checkEmoji) {
                    run {
                        val matcher =
                            Pattern.compile("[\\x{1F600}-\\x{1F64F}\\x{1F300}-\\x{1F5FF}\\x{1F680}-\\x{1F6FF}\\x{1F700}-\\x{1F77F}\\x{1F780}-\\x{1F7FF}\\x{1F800}-\\x{1F8FF}\\x{1F900}-\\x{1F9FF}\\x{1FA00}-\\x{1FA6F}\\x{2600}-\\x{26FF}\\x{2700}-\\x{27BF}\\x{2300}\\x{2B05}\\x{2934}\\x{2935}\uD83C\uDDE6\uD83C\uDDE7\uD83C\uDDE8\uD83C\uDDE9\uD83C\uDDEA\uD83C\uDDEB\uD83C\uDDEC\uD83C\uDDED\uD83C\uDDEE\uD83C\uDDEF\uD83C\uDDE6\uD83C\uDDE8\uD83C\uDDEA\uD83C\uDDEB\uD83C\uDDEC\uD83C\uDDEE\uD83C\uDDE9\uD83C\uDDEA\uD83C\uDDEB\uD83C\uDDEC\uD83C\uDDED\uD83C\uDDEE\uD83C\uDDEF\uD83C\uDDE6\uD83C\uDDE9\uD83C\uDDEA\uD83C\uDDEB\uD83C\uDDEC\uD83C\uDDEE\uD83C\uDDEF\uD83C\uDDF0\uD83C\uDDF1\uD83C\uDDF2\uD83C\uDDF3\uD83C\uDDF4\uD83C\uDDF5\uD83C\uDDF6\uD83C\uDDF7\uD83C\uDDF8\uD83C\uDDF9\uD83C\uDDFA\uD83C\uDDFB\uD83C\uDDFC\uD83C\uDDFD\uD83C\uDDFE\uD83C\uDDFF]")
                                .matcher(curStr)
                        // A match that begins exactly where the previous range ended extends that
                        // range. For example, [2,4) followed by [4,6) merges into [2,6), while a
                        // gap starts a new range.
                        while (matcher.find()) {
                            val start = matcher.start()
                            val end = matcher.end()
                            val lastRange: MatchRange? = emojiLocationList.peekLast()
                            if (lastRange != null && lastRange.end == start) {
                                lastRange.end = end
                                continue
                            }

                            val range = MatchRange()
                            range.start = start
                            range.end = end
                            emojiLocationList.add(range)
                        }
                    }

                    // Emoji runs are drawn again with CLEAR to erase them from the line.
                    if (emojiLocationList.isNotEmpty()) {
                        // The paint's own mode is kept and restored after the erase pass, so the
                        // caller's paint is left as it was.
                        val odlXfermode = paint.getXfermode()
                        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.CLEAR))
                        // Half the width of the whole line, used to place runs when the text is
                        // centred.
                        val width_a = paint.measureText(curStr) / 2.0f


                        for (range in emojiLocationList) {
                            var length: Float = 0.0f
                            // LEFT places a run after the width of the text before it. RIGHT uses
                            // minus the width after it, because the anchor is the run's right
                            // edge. CENTER puts the run's centre at west + emoji/2 - half, and
                            // both branches compute that value. For example, a width of 200, west
                            // 60 and emoji 20 give -30.
                            if (paint.textAlign == Paint.Align.LEFT) {
                                length = paint.measureText(curStr, 0, range.start)

                            } else if (paint.textAlign == Paint.Align.RIGHT) {
                                length = -paint.measureText(curStr, range.end, curStr.length)

                            } else if (paint.textAlign == Paint.Align.CENTER) {
                                val westLeng = paint.measureText(curStr, 0, range.start)
                                val emojiLeng = paint.measureText(curStr, range.start, range.end)

                                if (westLeng < width_a) {
                                    length = westLeng - (width_a - emojiLeng / 2.0f)

                                } else {
                                    length = westLeng - width_a + emojiLeng / 2.0f
                                }
                            }

                            // Drawing the run again in CLEAR mode erases exactly the pixels it
                            // covers in the layer.
                            canvas.drawText(
                                curStr.substring(
                                    range.start,
                                    range.end
                                ), length + startX, baseline, paint
                            )
                        }
                        paint.setXfermode(odlXfermode)
                    }
                }
                baseline += lineHeight
                if (findEmo && !checkEmoji) {
                    // Pops the per-line layer, which is pushed only when this line had emoji and
                    // erasing was on.
                    canvas.restore()
                }
            }
            canvas.restore()
        }
    }
}

/**
 * One run of matched characters in a line, [start, end).
 */
class MatchRange {
    /**
     * Character index in the line where the run starts, inclusive.
     */
    @JvmField
    var start: Int = 0

    /**
     * Exclusive end index. It is mutable because merging adjacent matches extends it.
     */
    @JvmField
    var end: Int = 0
}
