/*
 * Binds each TattooGroup to an item_tattoo_tab row through view binding, using the selection
 * position that XBaseAdapter keeps.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.tattoo

import android.content.Context
import android.view.View
import com.bravonex.pridavio.data.itembean.pro.getTranslateString
import com.bravonex.pridavio.data.itembean.tattoo.TattooGroup
import com.bravonex.pridavio.databinding.ItemTattooTabBinding
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R

/** The tattoo screen's group tabs: each group's name in the app's language, the selected one highlighted. */
class TattooTabAdapter(context: Context) : XBaseAdapter<TattooGroup>(context) {

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_tattoo_tab

    override fun convert(holder: XBaseViewHolder, item: TattooGroup) {
        val binding = ItemTattooTabBinding.bind(holder.itemView)
        binding.tvTabName.text = item.mGroupName.getTranslateString(mContext)
        // The highlight is set only on bind, by comparing with the holder's current position. When
        // the selected position changes, the affected rows must be rebound for the highlight to
        // move.
        binding.tvTabName.isSelected = getSelectedPosition() == holder.bindingAdapterPosition
        // The red dot is hidden on every bind, so a recycled row never keeps one.
        binding.viewRedpoint.visibility = View.GONE
    }
}
