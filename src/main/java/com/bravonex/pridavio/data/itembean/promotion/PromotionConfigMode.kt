/*
 * Turns a promotion's JSON description (colors, images, countdown, banner and dialog styling) into
 * mutable fields, and finds that promotion's files on disk. The init block first gives every field
 * a default. Then, for non-empty input, it overwrites each field whose key is present, so absent
 * keys keep their defaults. Text that is not a JSON object throws JSONException at the JSONObject
 * constructor; the exception is swallowed and every field stays at its default. Color lists go
 * through parseColorList, which PromotionDialogConfig also uses, and the nested dialogConfig
 * object is serialized again and parsed by PromotionDialogConfig.
 */
package com.bravonex.pridavio.data.itembean.promotion

import com.bravonex.pridavio.AppApplication

import java.io.File

import org.json.JSONException
import org.json.JSONObject

import unnamed.AppFileUtils
import unnamed.ModelPathUtils
import unnamed.CommonUtilsKt.recreateDirectory

class PromotionConfigMode

constructor(jsonStr: String) {


    var promotionName: String  //活动英文名
    var startTime: String  // 活动开始时间

    var imageTop: String
    var imageDiscount: String

    var countdownColor: String
    var countdownBackgroundColor: String
    var backgroundColor: String

    var itemTextColor: String

    var saveBgColor: String

    var originalPriceColor: String  //原价字体颜色

    var purchaseTextColor: String  //按钮字体颜色
    // Created once in init and afterwards filled in place by parseColorList, never reassigned.
    var purchaseBackgroundColor: ArrayList<String>  //purchase按钮背景渐变色
    var itemSelectedBorder: ArrayList<String>  //选中状态下的边框渐变色
    var itemSelectedBackground: String   //选中状态下的背景色

    var itemUnSelectedBackground: String   //未选中状态下的背景色

    var iconSelect: String  //选中和非选中 Icon
    var iconUnselect: String

    var detailTextColor: String
    // Read with optLong, so a missing or unconvertible value keeps 0.
    var countdown: Long = 0 //节日倒计时
    var proIconTimeDownBgColor: String //Pro icon 入口处背景框颜色
    var proIconTimeDownTextColor: String //Pro icon 入口出倒计时字体颜色
    // Stays null when jsonStr is empty or not a JSON object; otherwise it is always set, even when
    // the JSON has no dialogConfig key.
    var dialogConfig: PromotionDialogConfig? = null

    var termsTextColor: String //Terms文本颜色
    var settingBannerBg: String
    var settingBannerContent: String

    /**
     * 指定文件夹下的指定名称文件
     */
    fun getFileByName(fileName: String): File? {
        val filePath = AppFileUtils.getStoreDir(AppApplication.getAppContext()) + "/promotion"
        recreateDirectory(filePath)
        val folder = File(ModelPathUtils.concat(filePath, "/", promotionName))
        // A missing folder, a plain file, or a folder with no entries all give null; listFiles
        // also returns null when the folder cannot be listed.
        if (folder.exists() && folder.isDirectory) {
            val files = folder.listFiles()
            if (files == null || files.size == 0) {
                return null
            }
            for (file in files) {
                // Exact, case-sensitive name match; the first hit is returned, and there is no
                // isFile check, so a subdirectory with that name also matches.
                if (file.name.equals(fileName)) {
                    return file
                }
            }
        }
        return null
    }

    companion object {


        /**
         * Fills targetList from either a JSON array or a comma-separated string. The list is
         * cleared only when the key yields data, so an absent key or an empty string keeps the
         * existing entries, while an empty array clears it.
         */
        fun parseColorList(root: JSONObject, key: String, targetList: ArrayList<String>) {
            val jsonArray = root.optJSONArray(key)
            //如果是JSONArray解析
            if (jsonArray != null) {
                targetList.clear()
                for (i in 0 until jsonArray.length()) {
                    val color = jsonArray.optString(i)
                    // Empty array elements are dropped rather than kept as blank colors.
                    if (color == null || color.isEmpty()) {
                        continue
                    }
                    targetList.add(color)
                }
            } else {
                //如果是String类型，逗号分隔解析
                val colorStr = root.optString(key, "")
                if (colorStr.isNotEmpty()) {
                    targetList.clear()
                    if (colorStr.contains(",")) {
                        // For example, "#111, #222 ," splits into "#111", " #222" and " "; after
                        // trimming, the blank is filtered out, leaving two entries.
                        colorStr
                            .split(",")
                            .map { it.trim() }
                            .filter { it.isNotEmpty() }
                            .let { targetList.addAll(it) }

                    } else {
                        // A single value with no comma is added as is, without trimming.
                        targetList.add(colorStr)
                    }
                }
            }
        }
    }

    init {
        promotionName = ""
        startTime = ""
        imageTop = ""
        imageDiscount = ""
        countdownColor = ""
        countdownBackgroundColor = ""
        backgroundColor = ""
        itemTextColor = ""
        saveBgColor = ""
        originalPriceColor = ""
        purchaseTextColor = ""
        purchaseBackgroundColor = ArrayList()
        itemSelectedBorder = ArrayList()
        itemSelectedBackground = ""
        itemUnSelectedBackground = ""
        iconSelect = ""
        iconUnselect = ""
        detailTextColor = ""
        // The only non-empty default, so terms text has a color even when the JSON omits it.
        termsTextColor = "#ffffff"
        settingBannerBg = ""
        settingBannerContent = ""
        proIconTimeDownBgColor = ""
        proIconTimeDownTextColor = ""

        // Empty input skips parsing and keeps all the defaults above.
        if (jsonStr.isNotEmpty()) {
            try {
                val root = JSONObject(jsonStr)
                promotionName = root.optString("promotionName", promotionName)
                startTime = root.optString("startTime", startTime)
                countdown = root.optLong("countdown", countdown)
                imageTop = root.optString("imageTop", imageTop)
                imageDiscount = root.optString("imageDiscount", imageDiscount)
                countdownColor = root.optString("countdownColor", countdownColor)
                countdownBackgroundColor =
                    root.optString("countdownBackgroundColor", countdownBackgroundColor)
                backgroundColor = root.optString("backgroundColor", backgroundColor)
                itemTextColor = root.optString("itemTextColor", itemTextColor)
                saveBgColor = root.optString("saveBgColor", saveBgColor)
                originalPriceColor = root.optString("originalPriceColor", originalPriceColor)
                purchaseTextColor = root.optString("purchaseTextColor", purchaseTextColor)
                parseColorList(root, "purchaseBackgroundColor", purchaseBackgroundColor)
                parseColorList(root, "itemSelectedBorder", itemSelectedBorder)
                itemSelectedBackground =
                    root.optString("itemSelectedBackground", itemSelectedBackground)
                itemUnSelectedBackground =
                    root.optString("itemUnSelectedBackground", itemUnSelectedBackground)
                iconSelect = root.optString("iconSelect", iconSelect)
                iconUnselect = root.optString("iconUnselect", iconUnselect)
                detailTextColor = root.optString("detailTextColor", detailTextColor)
                termsTextColor = root.optString("termsTextColor", termsTextColor)
                settingBannerBg = root.optString("settingBannerBg", settingBannerBg)
                settingBannerContent =
                    root.optString("settingBannerContent", settingBannerContent)
                proIconTimeDownBgColor =
                    root.optString("proIconTimeDownBgColor", proIconTimeDownBgColor)
                proIconTimeDownTextColor =
                    root.optString("proIconTimeDownTextColor", proIconTimeDownTextColor)
                // The nested object is turned back into text because PromotionDialogConfig only
                // takes a string; a missing object becomes "", which yields an all-default config.
                dialogConfig =
                    PromotionDialogConfig(root.optJSONObject("dialogConfig")?.toString() ?: "")
            } catch (e: JSONException) {
                // json 解析异常
            }

        }
    }
}
