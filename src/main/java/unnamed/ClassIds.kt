/*
 * Shared top-level helpers, compiled into a single JVM class. They cover escaping bytes and
 * parsing hex digits, and precondition checks whose contracts let callers smart-cast after a
 * normal return. They also look up theme attributes and blend colors through Material resources,
 * classify HTTP methods, pick a scale from heap usage, and build class identifiers from a name
 * table. The functions keep no state of their own and need no call order.
 */
@file:OptIn(ExperimentalContracts::class)
@file:JvmName("ClassIds")

package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.google.android.material.resources.MaterialAttributes
import java.io.File
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.util.ArrayList
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@JvmField val PRODUCT_IDS = arrayOf("pridavio.photoeditor.yearly",
    "pridavio.photoeditor.monthly",
    "pridavio.photoeditor.weekly",
    "pridavio.photoeditor.lifetime")

/**
 * A null view, null context or empty text leaves the view as it is. Otherwise the text is
 * uppercased with the configuration locale, so that locale's case rules apply.
 */
fun setUpperCaseText(textView: TextView?, context: Context?) {
    if (textView != null && context != null) {
        if (!TextUtils.isEmpty(textView.text)) {
            textView.text = textView.text.toString().uppercase(context.resources.configuration.locale)
        }
    }
}

/**
 * Builds a C-style escaped rendering: named escapes for control characters, quotes and backslash,
 * printable ASCII as is, and every other byte as a three-digit octal escape.
 */
fun escapeBytes(bArr: ByteArray): String {
    val buffer = StringBuilder(bArr.size)
    for (b in bArr) {
        when (b.toInt()) {
            7 -> buffer.append("\\a")
            8 -> buffer.append("\\b")
            9 -> buffer.append("\\t")
            10 -> buffer.append("\\n")
            11 -> buffer.append("\\v")
            12 -> buffer.append("\\f")
            13 -> buffer.append("\\r")
            34 -> buffer.append("\\\"")
            39 -> buffer.append("\\'")
            92 -> buffer.append("\\\\")
            else -> if (b >= 32 && b <= 126) {
                buffer.append(b.toInt().toChar())
            } else {
                buffer.append('\\')
                // The three digits take bits 7-6, 5-3 and 2-0 of the byte. For example, byte -1
                // (0xFF) gives 3, 7, 7, written as \377, and byte 0 gives \000.
                buffer.append(((b.toInt() ushr 6 and 3) + 48).toChar())
                buffer.append(((b.toInt() ushr 3 and 7) + 48).toChar())
                buffer.append(((b.toInt() and 7) + 48).toChar())
            }
        }
    }
    return buffer.toString()
}

/**
 * 十六进制
 */
fun parseHexDigit(c: Char): Int {
    // ':' is the character right after '9', so this range is exactly '0' to '9'. In the same way,
    // 'g' and 'G' end the letter ranges just past 'f' and 'F'.
    if ('0' <= c && c < ':') {
        return c.code - 48
    }
    if ('a' <= c && c < 'g') {
        // 'a' has code 97, so 97 - 87 gives 10, and 'f' gives 15.
        return c.code - 87
    }
    if ('A' <= c && c < 'G') {
        return c.code - 55
    }
    throw IllegalArgumentException("Unexpected hex digit: $c")
}

/**
 * The contract lets callers smart-cast on expression after a normal return. The failing case is
 * handed to CoroutineErrors.argumentError.
 */
inline fun checkArgumentMessage(expression: Boolean, errorMessageTemplate: String) {
    contract {
        returns() implies expression
    }
    if (!expression) {
        CoroutineErrors.argumentError(errorMessageTemplate)
    }
}

inline fun checkArgument(expression: Boolean) {
    contract {
        returns() implies expression
    }
    if (!expression) {
        throw IllegalArgumentException()
    }
}

inline fun checkElementIndex(index: Int, size: Int) {
    // Accepts 0 through size - 1, so a size of 0 rejects every index. This check has no contract.
    if (!(index in 0..<size)) {
        throw IndexOutOfBoundsException()
    }
}

inline fun checkStateMessage(expression: Boolean, errorMessageTemplate: String) {
    contract {
        returns() implies expression
    }
    if (!expression) {
        throw IllegalStateException(errorMessageTemplate)
    }
}

inline fun checkState(expression: Boolean) {
    contract {
        returns() implies expression
    }
    if (!expression) {
        throw IllegalStateException()
    }
}

inline fun checkNotNullValue(value: Any?) {
    contract {
        returns() implies (value != null)
    }
    if (value == null) {
        throw IllegalStateException()
    }
}

inline fun checkNotNullMessage(value: Any?, lazyMessage: String) {
    contract {
        returns() implies (value != null)
    }
    if (value == null) {
        throw IllegalStateException(lazyMessage)
    }
}

fun resolveViewStyleAttr(
    @AttrRes attributeResId: Int,
    view: View
): Int {
    // Fails instead of falling back when the theme lacks the attribute, and passes the view's
    // canonical class name along with that lookup.
    return MaterialAttributes.resolveOrThrow(
        view.context,
        attributeResId,
        view.javaClass.canonicalName
    )
}

fun getThemeAttrData(
    context: Context,
    @AttrRes attr: Int,
    @ColorInt defaultValue: Int
): Int {
    // An attribute missing from the theme yields defaultValue. Otherwise the resolved TypedValue's
    // data is returned as is.
    val typedValue: TypedValue? = MaterialAttributes.resolve(context, attr)
    if (typedValue != null) {
        return typedValue.data
    }
    return defaultValue
}

fun isMutatingMethod(method: String): Boolean {
    // The comparisons are exact and case-sensitive, so "post" returns false.
    return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE"
            || method == "MOVE"
}

inline fun withAlpha(ratio: Float, backgroundColor: Int, color: Int): Int {
    // Scales the color's existing alpha instead of replacing it. For example, alpha 255 with ratio
    // 0.5 rounds 127.5 to 128, and the result is then composited over backgroundColor.
    val alphaVal = Math.round(Color.alpha(color) * ratio)
    return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color, alphaVal), backgroundColor)
}

fun mapRange(initialMin: Float, targetMin: Float, targetMax: Float, value: Int): Float {
    // The source range always ends at 100. For example, initialMin 0, target 0.5 to 1.5 and value
    // 50 give 1.0 * 50 / 100 + 0.5 = 1.0.
    if (100f != initialMin) {
        return (targetMax - targetMin) * (value - initialMin) / (100f - initialMin) + targetMin
    }
    // A zero-width source range is reported through ArgumentErrors.report. 0f is returned only
    // if that call returns.
    CoroutineErrors.argumentError("Source range cannot be zero")
    return 0.0f
}

fun getMemoryScale(hasCutout: Boolean): Float {
    val maxMemory = Runtime.getRuntime().maxMemory()
    val totalMemory = Runtime.getRuntime().totalMemory()
    val freeMemory = Runtime.getRuntime().freeMemory()
    // Used heap is allocated memory minus free memory, measured against the maximum heap rather
    // than the current total.
    val usedMemory = totalMemory - freeMemory
    val memivew: Int
    val usedPercentage: Int
    // A zero maximum gives -1, which falls in neither band and so yields 1.0f.
    if (maxMemory == 0L) {
        memivew = -1
    } else {
        usedPercentage = (100.0f * usedMemory / maxMemory.toFloat()).toInt()
        memivew = 100 - usedPercentage
    }
    // Under 30 percent of the maximum heap is left. For example, 80 used of a maximum of 100 gives
    // memivew 20, which returns 0.1f with hasCutout and 2.0f without.
    return if (memivew >= 0 && memivew < 30) {
        if (hasCutout) {
            0.1f
        } else {
            2.0f
        }
    } else if (memivew >= 30 && memivew < 60) {
        // 30 to 59 percent left picks 0.5f or 1.5f. 60 percent or more falls through to 1.0f.
        if (hasCutout) {
            0.5f
        } else {
            1.5f
        }
    } else {
        1.0f
    }
}

/**
 * 请求方法是否允许携带请求体
 */
fun hasRequestBody(method: String): Boolean {
    // Any method other than GET or HEAD counts as allowing a body, including unknown or lowercase
    // names.
    return method != "GET" && method != "HEAD"
}

/**
 * The class id at [index] of a serialized class's name table (kotlin-reflect's NameResolver
 * getClassId, DispatchHolder case 3): "pkg/sub/Outer.Inner", a leading "." marking a local class.
 */
fun fromIndex(nameResolver: NameTable, index: Int): ClassIdentifier {
    val name = nameResolver.getString(index)
    val local = name.startsWith(".")
    val text = if (local) name.substring(1) else name
    val slash = text.lastIndexOf('/')
    // For example, "a/b/Outer.Inner" gives package "a.b" and name "Outer.Inner". With no slash,
    // lastIndexOf returns -1, so the package is empty and substring(0) keeps the whole text.
    val id = ClassIdentifier(if (slash < 0) "" else text.substring(0, slash).replace('/', '.'), text.substring(slash + 1))
    // The local flag is set after construction, from the leading dot that was stripped above.
    id.isLocal = local
    return id
}
