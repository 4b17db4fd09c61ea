/*
 * Singleton ToolsConfig for hair style, type 48 in ToolsConfig.findConfigBytType. It opens the
 * same HairContainerFragment as HairColorConfig, so mType is what separates the two. The top item
 * even reuses the hair colour drawable, and isHairPage returns true for it.
 */
package com.bravonex.pridavio.data.itembean.toolsconfig

import android.util.Range

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem

import lornenor.pictureeditor.photoeditor.R

import java.io.Serializable

import androidx.fragment.app.Fragment
import unnamed.HairContainerFragment

object HairStyleConfig : ToolsConfig, Serializable {


    /**
     * Must stay equal to the 48 branch in findConfigBytType, or lookups by type return null for
     * this tool.
     */
    override val mType: Int = 48
    override val mFireBaseString: String = "HairStyle"

    override val mPageFragment: Class<out Fragment> = HairContainerFragment::class.java

    /**
     * Returns the existing instance when deserialized, so HairStyleConfig stays a single object.
     */
    private fun readResolve(): Any = HairStyleConfig

    override fun getFunctionItemForSave(): HomeFunctionItem? {

        // Same drawable as HairColorConfig's save item; only the hair_style string tells them
        // apart.
        return HomeFunctionItem(mType, R.drawable.icon_home_hair, R.string.hair_style)
    }

    override fun getFunctionItemForTop(): HomeFunctionItem? {

        return HomeFunctionItem(
            mType,
            R.drawable.icon_home_top_hair_color,
            R.string.hair_style
        )
    }

    override val containerAlphaMode: Int = 2

    override fun getGalleryTitleRes(): Int {
        return R.string.hair_style
    }

    /**
     * Accepts any non-negative ratio and, below, any non-negative size.
     */
    override val supportImageRatio: Range<Float>
        get() = Range(0f, Float.MAX_VALUE)

    override val supportImageSize: Range<Int>
        get() = Range(0, Int.MAX_VALUE)
}
