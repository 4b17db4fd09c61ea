/*
 * Holds one home-screen recommendation entry decoded by kotlinx.serialization, with title and
 * subtitle arriving as language-to-text maps and becoming TranslateBean lists. Callers can filter
 * entries with isValid, isCountryAllowed and isProStateAllowed, then read display values through
 * helpers that fall back to defaults when the raw strings are blank or malformed. itemTypeIndex is
 * the only mutable field and chooses which itemType getCurrentItemType returns.
 */
package com.bravonex.pridavio.data.itembean.home

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.Keep
import com.bravonex.pridavio.data.itembean.pro.TranslateBean
import com.bravonex.pridavio.data.itembean.pro.getTranslateString
import kotlinx.serialization.Serializable
import java.util.Locale
import unnamed.ConfigProvider

@Keep
@Serializable
class HomeRecommendItem(
    @Serializable(with = TranslateBeanListSerializer::class)
    val title: List<TranslateBean> = emptyList(),
    @Serializable(with = TranslateBeanListSerializer::class)
    val subTitle: List<TranslateBean> = emptyList(),
    val backgroundColor: String = "",
    val dimension: String = "",
    val radius: String = "",
    val items: List<String> = emptyList(),
    val jumpType: Int = -1,
    val mDetectFace: Boolean = false,
    val itemType: List<String> = emptyList(),
    val enableCountry: List<String> = emptyList(),
    val disableCountry: List<String> = emptyList(),
    val proType: String = "",
    var itemTypeIndex: Int = 0,
) {

    /**
     * Reads the region of the device's first locale and uppercases it; any failure yields an empty
     * string.
     */
    private fun getSystemCountryCode(): String {
        return try {
            Resources.getSystem().configuration.locales[0]
                ?.country
                ?.trim()
                ?.uppercase(Locale.ENGLISH)
                .orEmpty()
        } catch (_: Throwable) {
            ""
        }
    }

    fun getBackgroundColor(defaultColor: Int): Int {
        // Blank or unparseable color strings return defaultColor instead of throwing.
        if (backgroundColor.isEmpty()) return defaultColor
        return runCatching {
            Color.parseColor(backgroundColor)
        }.getOrElse {
            defaultColor
        }
    }

    fun getCurrentItemType(): String {
        // An index at or past the end falls back to the first type, or to an empty string when
        // itemType is empty; with two types and index 2, itemType[0] is returned.
        return if (itemTypeIndex >= itemType.size) itemType.firstOrNull().orEmpty() else itemType[itemTypeIndex]
    }

    fun getDimensionRatio(defaultRatio: String): String {
        val ratio = dimension.trim()
        if (ratio.isEmpty()) return defaultRatio
        // A value that already holds a comma, like "W,16:9", passes through unchanged, while
        // "16:9" becomes "H,16:9".
        if (ratio.contains(",")) return ratio
        return "H,$ratio"
    }

    val radiusDp: Float
        get() {
            val parsed = radius.trim().toFloatOrNull()
            // A non-numeric or negative radius becomes 0.
            return if (parsed == null || parsed < 0f) 0f else parsed
        }

    val resourceUrls: List<String>
        get() = items.map { ConfigProvider.resolveUrl(1, it) }

    fun getSubTitle(context: Context): String {
        return subTitle.getTranslateString(context)
    }

    fun getTitle(context: Context): String {
        return title.getTranslateString(context)
    }

    fun isCountryAllowed(country: String?): Boolean {
        if (enableCountry.isEmpty() && disableCountry.isEmpty()) return true
        // With no country passed, the system region is used.
        val normalizedCountry = country?.trim().orEmpty().ifEmpty { getSystemCountryCode() }
        // When no region can be found, the entry is allowed only if it has no enable list.
        if (normalizedCountry.isEmpty()) return enableCountry.isEmpty()
        // The disable list is checked first, so it wins over the enable list; entries are trimmed
        // and compared ignoring case, so " us" matches "US".
        if (disableCountry.any { it.trim().equals(normalizedCountry, ignoreCase = true) }) return false
        if (enableCountry.isEmpty()) return true
        return enableCountry.any { it.trim().equals(normalizedCountry, ignoreCase = true) }
    }

    fun isProStateAllowed(isPro: Boolean): Boolean {
        // Any proType other than "pro" or "free", ignoring case, allows both states.
        return when (proType.trim().lowercase(Locale.ENGLISH)) {
            "pro" -> isPro
            "free" -> !isPro
            else -> true
        }
    }

    fun isValid(): Boolean {
        // -1 is the default jumpType, so an entry needs an explicit jumpType and at least one
        // item.
        return jumpType != -1 && items.isNotEmpty()
    }
}
