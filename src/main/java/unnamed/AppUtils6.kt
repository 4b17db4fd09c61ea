/*
 * Static helpers for an Android app: level-filtered logging that ends in a single Log.i call, view
 * lookup, text paint styling from a CurvedTextItem, ExoPlayer asset items, reflective lookup of
 * the current Application, and a console address builder. The logging wrappers check gLogLevel
 * while holding sLogLock, then call logWithStackTrace, which takes the same lock again; Kotlin's
 * synchronized is reentrant, so this does not deadlock. The paint helpers build on each other:
 * applyFillStyle and applyStrokeStyle both call applyTextStyle, which ends in applyLetterSpacing.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.MediaItem

import java.lang.reflect.InvocationTargetException
import java.net.UnknownHostException

abstract class AppUtils6 {

    companion object {
        val SAMPLE_RATES: IntArray = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350)
        val CHANNEL_COUNT_BY_VALUE_OR_CHANNEL_CONFIG = intArrayOf(0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1)
        val ERROR_CONFIGURATION_NOT_CHANGED: Int = 0
        @Volatile
        @JvmField
        var curApplication: Application? = null
        /**
         * Lowest level that still logs: 0 lets every wrapper through, 1 drops logVerbose, 2 also
         * drops logDebugOnly, 3 keeps only the warning wrappers, and above 3 nothing logs.
         */
        @JvmField
        var gLogLevel: Int = 0
        @JvmField
        val sLogLock: Any = Any()

        @JvmStatic
        fun logWithStackTrace(msg: String?, tr: Throwable?) {
            var stackTraceString: String? = null
            var stackTraceString2: String? = null
            if (tr == null) {
                stackTraceString2 = null
            } else {
                synchronized(sLogLock) {
                    // A network failure anywhere in the cause chain replaces the full stack trace.
                    var t: Throwable? = tr
                    // Walks the cause chain. If any link is an UnknownHostException, the trace
                    // becomes a one-line note; otherwise the full trace of tr is used, trimmed,
                    // with tabs turned into four spaces.
                    while (true) {
                        if (t == null) {
                            stackTraceString = Log.getStackTraceString(tr).trim().replace("\t", "    ")
                            break
                        }
                        if (t is UnknownHostException) {
                            stackTraceString = "UnknownHostException (no network)"
                            break
                        }
                        t = t.cause
                    }
                }
                stackTraceString2 = stackTraceString
            }
            // Indents each trace line under the message, so msg "m" with trace "a\nb" logs as "m\n
            // a\n  b".
            if (!TextUtils.isEmpty(stackTraceString2)) {
                stackTraceString2 = stackTraceString2?.replace("\n", "\n  ")
            }
            Log.i("AppUtils6", if (TextUtils.isEmpty(stackTraceString2)) msg.orEmpty() else msg.orEmpty() + "\n  " + stackTraceString2)
        }

        @JvmStatic
        fun logVerbose(msg: String) {
            // Passes only when gLogLevel is exactly 0, while the other wrappers test with <=.
            synchronized(
                sLogLock
            ) { if (gLogLevel == 0) logWithStackTrace(msg, null) }
        }

        @JvmStatic
        fun logWarningWithThrowable(msg: String, tr: Throwable?) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 3) logWithStackTrace(msg, tr) }
        }

        @JvmStatic
        fun logInfo(msg: String) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 2) logWithStackTrace(msg, null) }
        }

        @JvmStatic
        fun logInfoWithThrowable(msg: String?, tr: Throwable?) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 2) logWithStackTrace(msg, tr) }
        }

        @JvmStatic
        fun logDebugOnly(msg: String) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 1) logWithStackTrace(msg, null) }
        }

        @JvmStatic
        fun logWarning(msg: String) {
            synchronized(
                sLogLock
            ) { if (gLogLevel <= 3) logWithStackTrace(msg, null) }
        }

        @JvmStatic
        fun isDifferentFloat(f1: Float, f2: Float): Boolean {
            // Floats closer than 8.0E-4 count as equal, so 1.0f and 1.0005f are the same.
            return Math.abs(f1 - f2) >= 8.0E-4
        }

        @JvmStatic
        fun isDifferentInt(value1: Int, value2: Int): Boolean {
            return Math.abs(value1 - value2) >= 8.0E-4
        }
        /**
         * Searches each direct child's subtree in order and returns the first match. The passed
         * view itself is never checked, and a non-ViewGroup or a search with no match gives null.
         */
        @JvmStatic
        fun <T : View> findViewByIdInChildren(viewId: Int, view: View?): T? {
            var v: T? = null
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    v = view.getChildAt(i).findViewById(viewId)
                    if (v != null) break
                }
            }
            return v
        }

        @JvmStatic
        fun applyTextStyle(context: Context, textPaint: TextPaint, sticker: CurvedTextItem) {
            textPaint.textSize = sticker.mTextSize.toFloat()
            val typeface = FontFileUtils.createTypeface(context, sticker.mFont)
            textPaint.typeface = typeface
            // Code 0 aligns left, 2 aligns right, and any other value, including 1, centers.
            when (sticker.mAlignType) {
                0 -> textPaint.textAlign = Paint.Align.LEFT
                2 -> textPaint.textAlign = Paint.Align.RIGHT
                else -> textPaint.textAlign = Paint.Align.CENTER
            }
            // Spacing is zeroed first because measureText includes letter spacing, and
            // applyLetterSpacing measures this paint.
            textPaint.letterSpacing = 0.0f
            applyLetterSpacing(textPaint, sticker.mLetterSpace)
        }

        @JvmStatic
        fun applyLetterSpacing(textPaint: TextPaint, percent: Int) {
            // The copy differs only by using Typeface.DEFAULT, so the two measurements compare
            // fonts alone; dividing by 36, the sample length, gives an average character width.
            val textPaint2 = TextPaint(textPaint)
            val typeface = Typeface.DEFAULT
            textPaint2.typeface = typeface
            val text = "0123456789abcdefghijklmnopqrstuvwxyz"
            val measureText = textPaint2.measureText(text) / 36.0f
            val measureText2 = textPaint.measureText(text) / 36.0f
            var scale = 1.0f
            // Only negative percents are scaled by font width: the scale is 0.25 plus how much
            // wider the current font is than the default. A font 20% wider gives 0.45, so percent
            // -50 ends as -0.45 em.
            if (percent < 0) {
                val defaultWidth = measureText
                val f4 = (measureText2 - defaultWidth) / defaultWidth
                scale = if (f4 > 0.0f) 0.25f + f4 else 0.25f
            }
            // Positive values keep scale 1, so percent 25 gives 0.5 em per letter.
            val letter = percent / 50.0f * scale
            textPaint.letterSpacing = letter
        }

        @JvmStatic
        fun applyFillStyle(context: Context, textPaint: TextPaint, sticker: CurvedTextItem) {
            // Color goes before alpha because Paint.setColor also overwrites alpha; the 2.55
            // factor maps 100 to 255.
            textPaint.color = sticker.mTextColor
            textPaint.alpha = (sticker.mAlpha.toFloat() * 2.55f).toInt()
            applyTextStyle(context, textPaint, sticker)
        }

        @JvmStatic
        fun applyStrokeStyle(context: Context, textPaint: TextPaint, sticker: CurvedTextItem) {
            // Reuses the fill pass's font, size, alignment and spacing, then overrides color,
            // alpha and style for the outline; alpha again follows color.
            applyTextStyle(context, textPaint, sticker)
            textPaint.color = sticker.mStrokeColor
            // Thickness 16 gives 16/8 + 2 = 4 dp, and thickness 0 gives 2 dp, before conversion to
            // pixels.
            textPaint.strokeWidth = DensityUtils.dpToPx(context, sticker.mStrokeThickness / 8.0f + 2.0f).toFloat()
            textPaint.alpha = (sticker.mStrokeAlpha.toFloat() * 2.55f).toInt()
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeJoin = Paint.Join.ROUND
        }

        @JvmStatic
        fun getAssetSource(asset: String): MediaItem {
            return MediaItem.fromUri(Uri.parse("asset:///$asset"))
        }

        @JvmStatic
        fun getCurrentApplication(): Application? {
            // Double-checked locking on the class object lets only one thread do the reflective
            // lookup; @Volatile on curApplication makes the unlocked first read see a completed
            // write.
            if (curApplication == null) {
                synchronized(AppUtils6::class.java) {
                    if (curApplication == null) {
                        // Reads ActivityThread.currentApplication by reflection. The caught
                        // reflection failures leave null, so a later call tries again.
                        try {
                            curApplication =
                                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
                        } catch (ignore: IllegalAccessException) {
                        } catch (ignore: NoSuchMethodException) {
                        } catch (ignore: InvocationTargetException) {
                        } catch (ignore: ClassNotFoundException) {
                        }

                    }
                }
            }
            return curApplication
        }

        @JvmStatic
        fun buildFirebaseConsoleUrl(appName: String, firebaseAppId: String): String {
            return "https://console.firebase.google.com/project/$appName/performance/app/android:$firebaseAppId"
        }

    }
}
