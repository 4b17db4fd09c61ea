/*
 * Contract for each tool's fixed settings: its numeric type, a string label, the Fragment class to
 * show, home items, gallery title, an alpha mode value, and the accepted image ratio and size
 * ranges. The companion maps a stored type number back to its singleton and tests whether a config
 * is one of the two hair tools.
 */
package com.bravonex.pridavio.data.itembean.toolsconfig

import android.util.Range

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem

import java.io.Serializable

import androidx.fragment.app.Fragment

interface ToolsConfig : Serializable {

    val mType: Int

    val mFireBaseString: String
    /**
     * Declared nullable here, but every implementation shown returns a non-null class.
     */
    val mPageFragment: Class<out Fragment?>?

    fun getFunctionItemForSave(): HomeFunctionItem?

    fun getFunctionItemForTop(): HomeFunctionItem?

    val containerAlphaMode: Int

    fun getGalleryTitleRes(): Int

    val supportImageRatio: Range<Float>
    val supportImageSize: Range<Int>

    companion object {
        @JvmStatic
        fun findConfigBytType(type:Int): ToolsConfig? {
            // Each branch must equal that object's mType; an unknown number such as 45 returns
            // null, so a new config needs its own branch.
            return when (type) {
                46 -> HairColorConfig
                48 -> HairStyleConfig
                47 -> HeadshotConfig
                43 -> UpscaleConfig
                32 -> EnhanceConfig
                31 -> CartoonConfig
                44 -> ExpandConfig
                else -> null
            }
        }

        @JvmStatic
        fun isHairPage(config: ToolsConfig?): Boolean {
            // A null config gives false, and only the two hair configs, which share
            // HairContainerFragment, give true.
            return (config is HairColorConfig
                    || config is HairStyleConfig)
        }
    }
}
