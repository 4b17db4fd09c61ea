/*
 * Holds one group's identifier and its titles keyed by language, and works out the title to show.
 * getDisplayTitle turns the map into TranslateBean pairs and passes them with the context to
 * TranslateUtils.getFestivalTitle. It falls back to groupIDs whenever there are no titles or the
 * lookup gives nothing.
 */
package com.bravonex.pridavio.data.itembean.tools

import android.content.Context

import androidx.annotation.Keep

import com.bravonex.pridavio.data.itembean.pro.TranslateBean

import java.io.Serializable

import unnamed.TranslateUtils

@Keep
class CartonCategory : Serializable {
    @JvmField
    var titleMap //当前组的标题, 支持多语言, 根据国际化选择
            : Map<String, String>? = null
    @JvmField
    var groupIDs //当前组的标识
            : String? = null

    fun getDisplayTitle(context: Context): String? {
        // A null or empty map skips the lookup and returns groupIDs, which may itself be null.
        if (titleMap == null || titleMap!!.isEmpty()) {
            return groupIDs
        }
        // Each entry becomes one bean with lan set to the key and text to the value; {"en":
        // "Spring"} gives one bean with lan "en" and text "Spring".
        val translateFestivalTitles: MutableList<TranslateBean> = ArrayList(titleMap!!.size)
        for ((key, value) in titleMap!!) {
            val translate = TranslateBean()
            translate.lan = key
            translate.text = value
            translateFestivalTitles.add(translate)
        }
        val resultTitle = TranslateUtils.getFestivalTitle(context, translateFestivalTitles)
        // A null or empty lookup result also falls back to groupIDs.
        return if (resultTitle.isNullOrEmpty()) {
            groupIDs
        } else resultTitle
    }
}
