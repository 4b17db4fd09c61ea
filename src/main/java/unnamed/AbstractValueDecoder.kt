/*
 * Supplies do-nothing defaults for the CanvasCallback drawing and gesture hooks, plus a companion
 * of stateless helpers. The helpers turn function names into request ids and upload folder
 * categories, and split color ints into normalized RGB floats. They also map points through a
 * Matrix and turn a 0-based index into 1..6. One of them decides from Remote Config lists whether
 * rating is hidden for the current locale. The helpers share no state beyond the two Remote Config
 * key constants, so they can be called in any order.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Locale

/**
 * Every hook either does nothing or returns a fixed answer, so subclasses override only the ones
 * they need.
 */
public abstract class AbstractValueDecoder : CanvasCallback {
    override fun setBitmap(bitmap: Bitmap) {
    }

    override fun drawContent(target: SnapHelper, state: ImageSize, bounds: Rect) {
    }

    /**
     * Reports every point as inside, whatever the bounds.
     */
    override fun isInside(position: Rect, x: Float, y: Float): Boolean {
        return true
    }

    /**
     * Returns zero alpha whether selected or not.
     */
    override fun getAlpha(selected: Boolean): Float {
        return 0.0f
    }

    override fun isDragging(): Boolean {
        return false
    }

    override fun setPosition(isDragging: Boolean, x: Float, y: Float) {
    }

    override fun setRotation(isDragging: Boolean, x: Float) {
    }

    companion object {
        /**
         * Waits for the storage repository a download backend uses (DelayLambda, the backends'
         * waitForRepository), giving up after delayMillis: the repository, or null when it is not
         * there in time. The stand-in Repository needs no setting up, so it is there at once.
         */
        @JvmStatic
        suspend fun waitWithTimeout(source: Repository?, delayMillis: Long): Any? =
            kotlinx.coroutines.withTimeoutOrNull(delayMillis) { source }

        /**
         * These Remote Config keys hold comma-separated lists read by shouldHideRate.
         */
        private const val HIDE_RATE_LANGUAGE_LIST: String = "HideRateLanguageList"
        private const val HIDE_RATE_COUNTRY_LIST: String = "HideRateCountryList"

        @JvmStatic
        fun String.toReqId(): String {
            // Checks run in this order and the first substring match wins, so "upscale_matting"
            // gives "0023" and the result "0801.0023.00101".
            val prefix = when {
                this.contains("aigc")        -> "0100"
                this.contains("matting")     -> "0023"
                this.contains("gfpgan")      -> "0020"
                this.contains("upscale")     -> "0019"
                this.contains("expand")      -> "0026"
                this.contains("flash")       -> "0031"
                else                         -> ""
            }
            return "0801.$prefix.00101"
        }

        /**
         * The access flags a cloud task of this model sends (CloudAITaskParams.accessFlags): none
         * are configured, so empty, as the params' default.
         */
        @JvmStatic
        fun getAccessFlag(modelKey: String?): String = ""

        /** The bucket folder a function's upload goes to: its model category (mapping). */
        @JvmStatic
        fun getUploadFolder(function: String): String = mapping(function)

        @JvmStatic
        fun mapping(name: String): String =
            when {
                // The headshot check runs first, so a name it accepts maps to "headshot" even if
                // it also appears in a list below.
                ImageServerRouter.isHeadshotFunction(name) -> "headshot"
                // For example, "gfpgan" gives "esrgan", "solov2" gives "remove", and an unlisted
                // name such as "expand" comes back unchanged.
                name in listOf(
                    "upscale_enhance",
                    "enhance_colorize",
                    "enhance_restore",
                    "enhance_portrait",
                    "gfpgan",
                    "gfpgan-test",
                    "enhance_ultra_hd"
                ) -> "esrgan"
                name in listOf(
                    "ai_remove",
                    "solov2",
                    "inpaint"
                ) -> "remove"
                else -> name
            }

        // Splits each color into normalized red, green and blue components
        @JvmStatic
        fun toRgbComponents(colors: IntArray): FloatArray {
            try {
                val length = colors.size
                // Each color takes three slots, so an empty input gives an empty result.
                val result = FloatArray(length * 3)
                for (i in 0 until length) {
                    val color = colors[i]
                    val offset = i * 3
                    // For example, 0xFFFF8000 gives 1.0, about 0.502 and 0.0, and the alpha
                    // channel is dropped.
                    result[offset] = Color.red(color) / 255.0f
                    result[offset + 1] = Color.green(color) / 255.0f
                    result[offset + 2] = Color.blue(color) / 255.0f
                }
                return result
            } catch (e: Exception) {
                // On any exception the caller gets three zeros, which is a single black color.
                return FloatArray(3)
            }
        }

        // Hides rating when either the country or the language is listed
        @JvmStatic
        fun shouldHideRate(context: Context): Boolean {
            var lang: String? = null
            try {
                val locale = Locale.getDefault()
                if (context.resources.configuration == null) {
                    return false
                }
                // isO3Country gives a three-letter code such as "IND" and can throw when no such
                // code exists; the catch below then returns false without checking the language.
                val country = locale.isO3Country
                lang = locale.language
                if (TextUtils.isEmpty(country) || TextUtils.isEmpty(lang)) {
                    return false
                }
                val targetList = FirebaseRemoteConfig.getInstance().getString(
                    HIDE_RATE_COUNTRY_LIST
                ).ifEmpty { "IND" }
                if (!TextUtils.isEmpty(targetList)) {
                    val array = targetList.split(",").toTypedArray()
                    for (s in array) {
                        // Country entries compare ignoring case, while the language entries below
                        // must match exactly.
                        if (s.equals(country, ignoreCase = true)) {
                            return true
                        }
                    }
                }
            } catch (e: Throwable) {
                return false
            }
            try {
                // This runs only when no country matched, and it compares against the language
                // code of the same locale; any error here falls through to false.
                val targetList = FirebaseRemoteConfig.getInstance().getString(HIDE_RATE_LANGUAGE_LIST)
                if (!TextUtils.isEmpty(
                        targetList
                    )
                ) {
                    val array =
                        targetList.split(",").toTypedArray()
                    for (s in array) {
                        if (s == lang) {
                            return true
                        }
                    }
                }
            } catch (e: Throwable) {
            }
            return false
        }

        @JvmStatic
        fun mapPoint(matrix: Matrix, point: PointF): PointF {
            val values = floatArrayOf(point.x, point.y)
            // mapPoints rewrites the array in place, so the caller's PointF is left unchanged.
            matrix.mapPoints(values)
            return PointF(values[0], values[1])
        }

        @JvmStatic
        fun fromIndex(value: Int): Int {
            // Returns value + 1 for 0..5, so 2 gives 3, and anything else, such as -1 or 6, gives
            // 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (candidate in values) {
                if (candidate - 1 == value) {
                    return candidate
                }
            }
            return 1
        }

        // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // Returns true for ASCII bytes 0..127 and for -64..-1, the range that holds multi-byte
            // lead bytes.
            return b > -65
        }
    }
}
