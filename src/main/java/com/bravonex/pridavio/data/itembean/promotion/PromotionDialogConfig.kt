/*
 * Holds the styling of a promotion dialog (gradient backgrounds, per-language title, price and
 * button colors) parsed from JSON. The constructor sets defaults and then runs parseJson on
 * non-empty text. parseJson reads each key over the current value, so it can be applied again
 * later, and it reuses PromotionConfigMode.parseColorList for the list colors. File lookups go
 * through the mode held by PromotionConfigHolder, not through this object's own data.
 */
package com.bravonex.pridavio.data.itembean.promotion

import android.content.Context

import com.bravonex.pridavio.data.itembean.pro.TranslateBean
import com.bravonex.pridavio.data.itembean.pro.getTranslateString

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import unnamed.PromotionConfigHolder

class PromotionDialogConfig

constructor(jsonStr: String = "") {

    var imageTop: String
    var backgroundColor: ArrayList<String>  //背景色渐变
    var title: List<TranslateBean>  //季节优惠名称
    var titleColor: String  //季节优惠名称颜色
    var titleLineColor: ArrayList<String>  //季节优惠名称下方横线颜色
    var saleOffColor: String  //Sale Off标签颜色
    var priceTranslateBgColor: String  //价格国际化标签背景色
    var originalPriceColor: String  //原价颜色
    var nowPriceTextColor: String //现在文本颜色
    var nowPriceColor: String  // 现在价格颜色
    var btnBackgroundColor: String //按钮颜色
    var btnTextColor: String //按钮文本颜色
    var descColor: String //描述文本颜色

    /**
     * 指定 PromotionConfig 文件夹下的指定名称文件
     * @param fileName String
     * @return File?
     */
    fun getFileByName(fileName: String): File? {
        // An empty name returns null without touching the holder.
        if (fileName.isEmpty()) {
            return null
        }
        // Null when the holder has no mode or the file is not in the promotion folder; the let
        // block just returns this same value.
        val mode = PromotionConfigHolder.configMode?.getFileByName(fileName)
        mode?.let {
            return@getFileByName it
        }
        return null
    }

    fun getTitleString(context: Context): String {
        // An empty title list gives an empty string, since getTranslateString handles that case.
        return title.getTranslateString(context)
    }

    /**
     * 解析弹窗配置
     * @param root JSONObject
     */
    fun parseJson(root: JSONObject) {
        imageTop = root.optString("imageTop", imageTop)

        PromotionConfigMode.parseColorList(root, "backgroundColor", backgroundColor)
        // Unlike the string fields, title is always replaced, so a later call without a title key
        // resets it to empty.
        title = parseTitle(root)
        titleColor = root.optString("titleColor", titleColor)
        PromotionConfigMode.parseColorList(root, "titleLineColor", titleLineColor)
        saleOffColor = root.optString("saleOffColor", saleOffColor)
        // The JSON key here is priceTranslateColor, which differs from the field name.
        priceTranslateBgColor = root.optString("priceTranslateColor", priceTranslateBgColor)
        originalPriceColor = root.optString("originalPriceColor", originalPriceColor)
        nowPriceTextColor = root.optString("nowPriceTextColor", nowPriceTextColor)
        nowPriceColor = root.optString("nowPriceColor", nowPriceColor)

        // 特殊处理下 btnBackgroundColor，可能是数组
        run {
            // A non-empty array contributes only its first element, so ["#a","#b"] gives "#a";
            // otherwise the key is read as a plain string, keeping the current value when it is
            // absent.
            val btnColorArray = root.optJSONArray("btnBackgroundColor")
            btnColorArray?.let { array ->
                if (array.length() > 0) {
                    btnBackgroundColor = array.optString(0)
                    return@run
                }
            }
            btnBackgroundColor = root.optString("btnBackgroundColor", btnBackgroundColor)
        }

        btnTextColor = root.optString("btnTextColor", btnTextColor)
        descColor = root.optString("descColor", descColor)
    }

    private fun parseTitle(root: JSONObject): List<TranslateBean> {
        // Each key of the title object goes into lan and its value into text, in the order the
        // object's keys are iterated.
        val objectTitle = root.optJSONObject("title")
        objectTitle?.let { objectTitleMap ->
            val titleList = mutableListOf<TranslateBean>()
            objectTitleMap.keys().forEach { key ->
                val value = objectTitleMap.optString(key)
                // Entries with empty text are skipped, so {"en":"Sale","de":""} yields one bean.
                if (value.isNullOrEmpty()) {
                    return@forEach
                }
                val holidayTitleBean = TranslateBean()
                holidayTitleBean.lan = key
                holidayTitleBean.text = value
                titleList.add(holidayTitleBean)
            }
            return titleList
        }
        // A missing or non-object title gives an empty list.
        return emptyList()
    }

    init {
        // Defaults must be set before parseJson runs, because it uses the current values as
        // fallbacks.
        imageTop = ""
        backgroundColor = ArrayList()
        title = emptyList()
        titleColor = ""
        titleLineColor = ArrayList()
        saleOffColor = ""
        priceTranslateBgColor = ""
        originalPriceColor = ""
        nowPriceTextColor = ""
        nowPriceColor = ""
        btnBackgroundColor = ""
        btnTextColor = ""
        descColor = ""

        if (jsonStr.isNotEmpty()) {
            try {
                // Text that is not a JSON object throws here and is ignored, leaving the defaults.
                val root = JSONObject(jsonStr)
                parseJson(root)
            } catch (e: JSONException) {
                // json 解析异常
            }
        }
    }
}
