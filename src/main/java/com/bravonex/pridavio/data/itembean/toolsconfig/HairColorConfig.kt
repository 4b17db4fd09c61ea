/*
 * Singleton ToolsConfig for hair colour, type 46 in ToolsConfig.findConfigBytType. It shares
 * HairContainerFragment with HairStyleConfig, and ToolsConfig.isHairPage reports true for both.
 * Its items and gallery title use the bottom_navigation_hair_color string. Ratio and size are
 * effectively unbounded.
 */
package com.bravonex.pridavio.data.itembean.toolsconfig

import android.util.Range

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem

import lornenor.pictureeditor.photoeditor.R

import java.io.Serializable

import androidx.fragment.app.Fragment
import unnamed.HairContainerFragment

object HairColorConfig : ToolsConfig, Serializable {


    override val mType: Int = 46
    override val mFireBaseString: String = "HairColor"

    override val mPageFragment: Class<out Fragment> = HairContainerFragment::class.java

    /**
     * Deserialization returns this object, which matters because isHairPage tests against the
     * HairColorConfig type.
     */
    private fun readResolve(): Any = HairColorConfig

    override fun getFunctionItemForSave(): HomeFunctionItem? {

        // The save item reuses icon_home_hair, the same drawable as HairStyleConfig; the two
        // differ here only in type and string.
        return HomeFunctionItem(mType, R.drawable.icon_home_hair, R.string.bottom_navigation_hair_color)
    }

    override fun getFunctionItemForTop(): HomeFunctionItem? {

        return HomeFunctionItem(
            mType,
            R.drawable.icon_home_top_hair_color,
            R.string.bottom_navigation_hair_color
        )
    }

    override val containerAlphaMode: Int = 2

    override fun getGalleryTitleRes(): Int {
        return R.string.bottom_navigation_hair_color
    }

    /**
     * The range 0 to Float.MAX_VALUE admits every non-negative ratio, unlike the narrower Cartoon,
     * Enhance, Expand and Upscale limits.
     */
    override val supportImageRatio: Range<Float>
        get() = Range(0f, Float.MAX_VALUE)

    override val supportImageSize: Range<Int>
        get() = Range(0, Int.MAX_VALUE)
}
