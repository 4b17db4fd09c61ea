/*
 * Singleton ToolsConfig for the tool shown by UpscaleFragment, type 43 in
 * ToolsConfig.findConfigBytType. Both home items and the gallery title use
 * tools_navigation_edit_upscale, and only the drawable differs. Accepted ratios run from 0.25 to 4
 * and sizes from 100 to 9000, the same limits as Enhance and Expand.
 */
package com.bravonex.pridavio.data.itembean.toolsconfig

import android.util.Range

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem

import lornenor.pictureeditor.photoeditor.R

import java.io.Serializable

import androidx.fragment.app.Fragment
import unnamed.UpscaleFragment

object UpscaleConfig : ToolsConfig, Serializable {


    override val mType: Int = 43
    override val mFireBaseString: String = "Upscale"

    override val mPageFragment: Class<out Fragment> = UpscaleFragment::class.java

    /**
     * Deserialization resolves to the existing object, so UpscaleConfig stays a single instance.
     */
    private fun readResolve(): Any = UpscaleConfig

    override fun getFunctionItemForSave(): HomeFunctionItem? {

        return HomeFunctionItem(
            mType,
            R.drawable.icon_home_upscale,
            R.string.tools_navigation_edit_upscale
        )
    }

    override fun getFunctionItemForTop(): HomeFunctionItem? {

        return HomeFunctionItem(
            mType,
            R.drawable.icon_home_top_upscale,
            R.string.tools_navigation_edit_upscale
        )
    }

    override val containerAlphaMode: Int = 2

    override fun getGalleryTitleRes(): Int {

        return R.string.tools_navigation_edit_upscale
    }

    /**
     * A new Range is built on each read; a 2:1 ratio of 2.0 lies inside, while 0.2 lies below the
     * 0.25 bound.
     */
    override val supportImageRatio: Range<Float>
        get() = Range(0.25f, 4f)

    /**
     * Inclusive bounds: 100 and 9000 pass, 99 does not.
     */
    override val supportImageSize: Range<Int>
        get() = Range(100, 9000)
}
