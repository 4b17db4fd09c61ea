/*
 * Singleton ToolsConfig for the tool shown by ExpandFragment, found by
 * ToolsConfig.findConfigBytType from type 44. Its home items differ only in drawable, and they
 * share the tools_navigation_edit_expand string with the gallery title. containerAlphaMode is 1, a
 * value no other config here uses, and the ratio and size limits match Enhance and Upscale.
 */
package com.bravonex.pridavio.data.itembean.toolsconfig

import android.util.Range

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem

import lornenor.pictureeditor.photoeditor.R

import java.io.Serializable

import unnamed.ExpandFragment
import androidx.fragment.app.Fragment

object ExpandConfig : ToolsConfig, Serializable {


    override val mType: Int = 44
    override val mFireBaseString: String = "Expand"
    override val mPageFragment: Class<out Fragment> = ExpandFragment::class.java

    /**
     * Returns the existing object when deserialized, keeping ExpandConfig a single instance.
     */
    private fun readResolve(): Any = ExpandConfig

    override fun getFunctionItemForSave(): HomeFunctionItem? {

        return HomeFunctionItem(
            mType,
            R.drawable.icon_home_expend,
            R.string.tools_navigation_edit_expand
        )
    }

    override fun getFunctionItemForTop(): HomeFunctionItem? {
        return HomeFunctionItem(
            mType,
            R.drawable.icon_home_top_expend,
            R.string.tools_navigation_edit_expand
        )
    }

    /**
     * The only config in this set with mode 1; the others use 0 or 2.
     */
    override val containerAlphaMode: Int = 1

    override fun getGalleryTitleRes(): Int {
        return R.string.tools_navigation_edit_expand
    }

    /**
     * A new Range on each read covers 0.25 to 4 inclusive, so 1:4 and 4:1 shapes both lie on a
     * bound.
     */
    override val supportImageRatio: Range<Float>
        get() = Range(0.25f, 4f)

    /**
     * Inclusive 100–9000, the same limits as Enhance and Upscale.
     */
    override val supportImageSize: Range<Int>
        get() = Range(100, 9000)
}
