/*
 * Binds hair style groups as text tabs. A tab counts as selected when its layoutPosition equals
 * selectedPosition; it then gets the selected colour and the medium font. Each tab also shows a
 * red point decided from a key built from its groupId.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview

import android.content.ContextWrapper
import android.view.View
import com.bravonex.pridavio.data.itembean.hair.HairStyleGroup
import com.bravonex.pridavio.data.itembean.pro.getTranslateString
import com.bravonex.pridavio.databinding.ItemTabNormalBinding
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import unnamed.Analytics
import androidx.core.content.res.ResourcesCompat
import unnamed.HashUtils
import unnamed.RedPointManager

class ImageHairStyleTabAdapter(context: ContextWrapper) :
    XBaseAdapter<HairStyleGroup>(context) {

    /**
     * These hold colour resource ids, not colours; getColor resolves them at bind time.
     */
    val tabSelectedColor = R.color.tab_selected_color
    val tabUnselectedColor = R.color.normal_gray_9b

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_tab_normal
    }

    override fun convert(holder: XBaseViewHolder, item: HairStyleGroup) {
        val binding = ItemTabNormalBinding.bind(holder.itemView)

        binding.tvTabName.text = item.groupNames.getTranslateString(mContext)
        binding.tvTabName.setTextColor(
            binding.tvTabName.context.getColor(
                if (selectedPosition == holder.layoutPosition) {
                    tabSelectedColor
                } else {
                    tabUnselectedColor
                }
            )
        )
        binding.tvTabName.typeface = ResourcesCompat.getFont(
            mContext,
            if (selectedPosition == holder.layoutPosition) R.font.outfit_medium else R.font.outfit_regular,
        )
        binding.tvTabName.textSize = 14f
        // The "group_" prefix keeps group keys separate from style item keys, which use styleName
        // alone.
        val key = HashUtils.concat("group_", item.groupId)
        val showRedPoint = RedPointManager.shouldShowRedPoint(key, item.mShowRedPoint)
        binding.viewRedpoint.visibility =
            if (showRedPoint) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }
}
