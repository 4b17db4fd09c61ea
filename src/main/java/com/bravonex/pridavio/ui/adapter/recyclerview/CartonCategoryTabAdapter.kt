/*
 * Binds each CartonCategory tab to its display title, or to an empty string when getDisplayTitle
 * returns null. The font and colour depend on whether the holder's adapter position equals
 * selectedPosition. Every item must be a CartonCategory, because convert casts it.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravonex.pridavio.data.itembean.tools.CartonCategory
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import androidx.core.content.res.ResourcesCompat

/**
 * @description: carton category tab adapter
 **/
class CartonCategoryTabAdapter(context: Context?) : XBaseAdapter<Any>(context) {

    override fun convert(helper: XBaseViewHolder, item: Any) {
        val holder = helper as XBaseViewHolder
        val cartonCategory = item as CartonCategory

        // Only the tab at selectedPosition gets the medium font and selected colour, and every
        // other position gets regular and normal, so rebinding is what clears an old selection.
        val selected = holder.getAdapterPosition() == selectedPosition

        val shortMonth = cartonCategory.getDisplayTitle(mContext)

        // 设置标签标题
        holder.setText(R.id.tv_tab_name, shortMonth ?: "")

        // 设置字体样式和颜色
        val tvName: TextView = holder.getView(R.id.tv_tab_name)
        tvName.setTypeface(ResourcesCompat.getFont(mContext, if (selected) R.font.outfit_medium else R.font.outfit_regular))
        tvName.setTextColor(mContext.getColor(if (selected) R.color.tab_selected_color else R.color.tab_normal_color))
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_carton_tab
    }
}
