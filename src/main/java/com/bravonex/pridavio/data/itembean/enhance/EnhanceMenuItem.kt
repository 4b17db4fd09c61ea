/*
 * Describes one entry of the enhance menu: type and function tags, string and icon resources, and
 * flags for pro, ad support and the "none" choice, plus mutable selection state and an animation
 * asset path. The companion's defaultList builds the standard menu, and because it is a function,
 * each call creates new item instances, so toggling isSelected in one list never affects lists
 * from other calls.
 */
package com.bravonex.pridavio.data.itembean.enhance

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import lornenor.pictureeditor.photoeditor.R

/**
 * Enhance 菜单项数据类
 */
data class EnhanceMenuItem(
    val itemType: String,
    val functionTag: String,
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int,
    val isNone: Boolean = false,
    val isPro: Boolean = false,
    val supportAd: Boolean = false,
    val eventName: String = "",
    var isSelected: Boolean = false,
    var animationPath: String = ""
) {
    /**
     * Default order is none, portrait, ultra HD, colorize, restore; all four features are pro, and
     * ultra HD is the only one without supportAd.
     */
    companion object {
        /**
         * Item type of the leading "none" entry, the only default item with isNone set, an empty
         * functionTag, no eventName or animationPath, and isSelected true, so the menu starts with
         * no enhancement chosen.
         */
        const val ITEM_TYPE_NONE = "enhance_none"

        /**
         * 默认的功能列表配置
         */
        @JvmStatic
        fun defaultList() = listOf(
            EnhanceMenuItem(
                itemType = ITEM_TYPE_NONE,
                functionTag = "",
                textRes = R.string.crop_original,
                iconRes = R.drawable.img_enhance_none,
                isNone = true,
                isSelected = true
            ),
            EnhanceMenuItem(
                itemType = "enhance_portrait",
                functionTag = "enhance_portrait",
                textRes = R.string.enhance_tab_portrait,
                iconRes = R.drawable.img_enhance_portrait,
                isPro = true,
                supportAd = true,
                eventName = "Enhance_Portrait",
                animationPath = "enhance/portrait.json"
            ),
            EnhanceMenuItem(
                itemType = "enhance_ultra_hd",
                functionTag = "enhance_ultra_hd",
                textRes = R.string.enhance_tab_ultra_hd,
                iconRes = R.drawable.img_enhance_ultra_hd,
                isPro = true,
                eventName = "Enhance_HD",
                animationPath = "enhance/ultra_hd.json"
            ),
            EnhanceMenuItem(
                itemType = "enhance_colorize",
                functionTag = "enhance_colorize",
                textRes = R.string.enhance_tab_colorize,
                iconRes = R.drawable.img_enhance_colorize,
                isPro = true,
                supportAd = true,
                eventName = "Enhance_Colorize",
                animationPath = "enhance/colorize.json"
            ),
            EnhanceMenuItem(
                itemType = "enhance_restore",
                functionTag = "enhance_restore",
                textRes = R.string.enhance_tab_restore,
                iconRes = R.drawable.img_enhance_restore,
                isPro = true,
                supportAd = true,
                eventName = "Enhance_Restore",
                animationPath = "enhance/restore.json"
            ),
        )
    }
}
