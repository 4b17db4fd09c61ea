/*
 * Singleton ToolsConfig for the tool shown by HeadshotFragment, type 47 in
 * ToolsConfig.findConfigBytType. Both home items are identical, built from icon_home_headshot and
 * bottom_navigation_headshot. Ratio and size limits are effectively open.
 */
package com.bravonex.pridavio.data.itembean.toolsconfig

import android.util.Range

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem

import lornenor.pictureeditor.photoeditor.R

import java.io.Serializable

import androidx.fragment.app.Fragment
import unnamed.HeadshotFragment

object HeadshotConfig : ToolsConfig, Serializable {


    override val mType: Int = 47
    /**
     * Note the capital S in "HeadShot", unlike the class name.
     */
    override val mFireBaseString: String = "HeadShot"

    override val mPageFragment: Class<out Fragment> = HeadshotFragment::class.java

    /**
     * Deserialization yields this same object, not a copy.
     */
    private fun readResolve(): Any = HeadshotConfig

    override fun getFunctionItemForSave(): HomeFunctionItem? {

        return HomeFunctionItem(mType, R.drawable.icon_home_headshot, R.string.bottom_navigation_headshot)
    }

    override fun getFunctionItemForTop(): HomeFunctionItem? {

        // Same drawable and string as the save item, so both home items look the same.
        return HomeFunctionItem(mType, R.drawable.icon_home_headshot, R.string.bottom_navigation_headshot)
    }

    override val containerAlphaMode: Int = 2

    override fun getGalleryTitleRes(): Int {
        return R.string.bottom_navigation_headshot
    }

    /**
     * The range 0 to Float.MAX_VALUE admits every non-negative ratio, as for the hair tools.
     */
    override val supportImageRatio: Range<Float>
        get() = Range(0f, Float.MAX_VALUE)

    override val supportImageSize: Range<Int>
        get() = Range(0, Int.MAX_VALUE)
}
