/*
 * Models one skin tone option and parses the JSON array that defines the whole list. parseItems
 * builds each item from its object, then checks the list as a whole and throws on any broken rule,
 * so parseOrNull can reject a bad config. unlockType drives the ad and pro flags, and an empty
 * styleKey marks the None entry. createItems gives Java callers a mutable copy of the loader's
 * result.
 */
package com.bravonex.pridavio.data.itembean.skintone

import android.content.Context
import com.bravonex.pridavio.data.itembean.pro.TranslateBean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.SupportedStyles

data class SkinToneRvItem(
    val styleKey: String,
    val nameMap: List<TranslateBean>,
    val iconUrl: String,
    val unlockType: Int = 0, // 0: free, 1: ads, 2: pro
    val eventName: String,
) {
    val isNone: Boolean get() = styleKey.isEmpty()
    val isPro: Boolean get() = unlockType == 2
    val supportAd: Boolean get() = unlockType == 1

    companion object {
        internal fun parseItems(json: String): List<SkinToneRvItem> {
            val array = JSONArray(json)
            val items = mutableListOf<SkinToneRvItem>()
            for (index in 0 until array.length()) {
                val jsonObject = array.getJSONObject(index)
                val styleKey = jsonObject.getString("styleKey")
                val nameMapJson = jsonObject.getJSONObject("nameMap")
                val enName = nameMapJson.optString("en")
                // optString returns an empty string for a missing key, so English is required
                // while other languages are optional.
                require(!enName.isNullOrBlank()) { "Missing English skin tone name" }
                // Every key, including en, becomes a TranslateBean, and createTranslateBean reads
                // each value with getString.
                val nameMap = nameMapJson.keys().asSequence().map { lang ->
                    createTranslateBean(lang, nameMapJson)
                }.toList()
                // The None item gets no icon, but every other item must have one. A relative path
                // loses all leading slashes before the asset host prefix is added, so
                // "//icons/a.png" becomes host + "icons/a.png".
                val iconUrl = if (styleKey.isEmpty()) {
                    ""
                } else {
                    val rawIconUrl = jsonObject.getString("iconUrl")
                    require(!rawIconUrl.isNullOrBlank()) { "Missing skin tone icon URL" }
                    if (
                        rawIconUrl.startsWith("https://") ||
                        rawIconUrl.startsWith("http://")
                    ) {
                        rawIconUrl
                    } else {
                        "https://assets.example/${rawIconUrl.dropWhile { it == '/' }}"
                    }
                }

                items += SkinToneRvItem(
                    styleKey = styleKey,
                    nameMap = nameMap,
                    iconUrl = iconUrl,
                    unlockType = jsonObject.optInt("unlockType", 0),
                    eventName = jsonObject.getString("eventName"),
                )
            }
            // At least two items are needed, with None first, so a list holding only None fails.
            require(items.size > 1 && items.first().isNone) { "Skin tone config must start with None" }
            // The list size is compared with the number of distinct keys, so a repeated styleKey,
            // including a second empty one, fails.
            require(items.size == items.map { it.styleKey }.toSet().size) { "Duplicate skin tone styles" }
            items.forEach {
                require(it.isNone || it.styleKey in SupportedStyles.styles) {
                    "Unsupported skin tone style"
                }
            }
            require(items.first().unlockType == 0) { "Invalid skin tone unlock type" }
            // Only 0, 1 and 2 pass, and the None entry must be 0 (free).
            items.forEach { require(it.unlockType in listOf(0, 2, 1)) { "Invalid skin tone unlock type" } }
            return items
        }

        /**
         * The context must not be null. As loadLocalItems is written, it either returns a list or
         * throws, so the second !! does not fail.
         */
        @JvmStatic
        fun createItems(context: Context?): MutableList<SkinToneRvItem> = SkinToneConfigLoader.loadLocalItems(context!!)!!.toMutableList()

        fun createTranslateBean(lan: String, json: JSONObject): TranslateBean = TranslateBean().apply {
            this.lan = lan
            this.text = json.getString(lan)
        }
    }
}
