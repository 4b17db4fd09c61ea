/*
 * Singleton ToolsConfig for the tool shown by EnhanceFragment, reachable from
 * ToolsConfig.findConfigBytType through type 32. Both home items and the gallery title use the
 * tools_navigation_edit_enhance string, and only the drawable differs. Accepted images have ratios
 * from 0.25 to 4 and sizes from 100 to 9000, the same limits as Expand and Upscale.
 */
package com.bravonex.pridavio.data.itembean.toolsconfig

import android.util.Range

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem

import lornenor.pictureeditor.photoeditor.R

import java.io.Serializable

import androidx.fragment.app.Fragment
import unnamed.EnhanceFragment

object EnhanceConfig : ToolsConfig, Serializable {


    override val mType: Int = 32
    override val mFireBaseString: String = "Enhance"

    override val mPageFragment: Class<out Fragment> = EnhanceFragment::class.java

    /**
     * Deserialization resolves to this single instance, so no second EnhanceConfig appears after a
     * serialization round trip.
     */
    private fun readResolve(): Any = EnhanceConfig

    override fun getFunctionItemForSave(): HomeFunctionItem? {
        return HomeFunctionItem(
            mType,
            R.drawable.icon_home_enhance,
            R.string.tools_navigation_edit_enhance
        )
    }

    override fun getFunctionItemForTop(): HomeFunctionItem? {

        return HomeFunctionItem(
            mType,
            R.drawable.icon_home_top_enhance,
            R.string.tools_navigation_edit_enhance
        )
    }

    override val containerAlphaMode: Int = 2

    override fun getGalleryTitleRes(): Int {
        return R.string.tools_navigation_edit_enhance
    }

    /**
     * Rebuilt on every read; a ratio of 4.0 sits on the upper bound, while 4.5 lies outside it.
     */
    override val supportImageRatio: Range<Float>
        get() = Range(0.25f, 4f)

    /**
     * android.util.Range bounds are inclusive, so 9000 is within range and 50 is below it.
     */
    override val supportImageSize: Range<Int>
        get() = Range(100, 9000)
}
