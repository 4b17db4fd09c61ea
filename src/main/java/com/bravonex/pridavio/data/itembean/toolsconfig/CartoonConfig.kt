/*
 * Singleton ToolsConfig for the tool shown by CartonFragment, with type 31, which
 * ToolsConfig.findConfigBytType maps back to this object. Its home items and gallery title all use
 * the ai_art string. It has the tightest ratio limit among the configs here, with no practical
 * size limit.
 */
package com.bravonex.pridavio.data.itembean.toolsconfig

import android.util.Range

import com.bravonex.pridavio.data.itembean.home.HomeFunctionItem

import lornenor.pictureeditor.photoeditor.R

import java.io.Serializable

import unnamed.CartonFragment
import androidx.fragment.app.Fragment

object CartoonConfig : ToolsConfig, Serializable {

    override val mType: Int = 31
    override val mFireBaseString: String = "Cartoon"
    override val mPageFragment: Class<out Fragment?> = CartonFragment::class.java

    /**
     * Deserialization hands back this object instead of a new copy, so == comparisons with
     * CartoonConfig still hold after Java serialization.
     */
    private fun readResolve(): Any = CartoonConfig

    /**
     * Unlike the other configs, this save item passes the string before a drawable array of three
     * icons, not one drawable then a string.
     */
    override fun getFunctionItemForSave(): HomeFunctionItem? {
        return HomeFunctionItem(
            mType,
            R.string.ai_art,
            intArrayOf(
                R.drawable.icon_home_cartoon_1,
                R.drawable.icon_home_cartoon_2,
                R.drawable.icon_home_cartoon_3
            )
        )
    }

    override fun getFunctionItemForTop(): HomeFunctionItem? {
        return HomeFunctionItem(mType, R.drawable.icon_home_top_aigc, R.string.ai_art)
    }

    override val containerAlphaMode: Int = 0

    override fun getGalleryTitleRes(): Int {
        return R.string.ai_art
    }

    /**
     * A new Range is built on each read; 1/3 ≈ 0.333 lies inside 0.33–3 while 0.25 lies outside,
     * so this is narrower than Enhance, Expand and Upscale.
     */
    override val supportImageRatio: Range<Float>
        get() = Range(0.33f, 3f)

    /**
     * Sizes from 0 to Int.MAX_VALUE, so in practice no size is excluded.
     */
    override val supportImageSize: Range<Int>
        get() = Range(0, Int.MAX_VALUE)
}
