package com.bravonex.pridavio.ui.adapter.recyclerview.tattoo

import android.content.Context
import com.bravonex.pridavio.data.itembean.tattoo.TattooRvItem
import com.bravonex.pridavio.databinding.ItemTattooBinding
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import unnamed.AppUtils

/**
 * The tattoo grid of one group page: square cells of the size the page computes, each with the
 * tattoo's icon and its download state. While the group's ad-unlock overlay shows, the cells are
 * faded.
 */
class TattooRvAdapter(context: Context) : XBaseAdapter<TattooRvItem>(context) {
    @JvmField
    var itemWidth = 0

    @JvmField
    var itemHeight = 0

    @JvmField
    var faded = false

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_tattoo

    override fun convert(holder: XBaseViewHolder, item: TattooRvItem) {
        val binding = ItemTattooBinding.bind(holder.itemView)
        val params = holder.itemView.layoutParams
        if (params.width != itemWidth || params.height != itemHeight) {
            params.width = itemWidth
            params.height = itemHeight
            holder.itemView.layoutParams = params
        }
        holder.itemView.isSelected = getSelectedPosition() == holder.bindingAdapterPosition
        holder.itemView.alpha = if (faded) 0.4f else 1.0f
        binding.downloadView.setLoadState(item.mLoadState)
        AppUtils.loadImageWithDefault(1, item.getIconPath(), R.drawable.shape_item_place, binding.ivIcon)
    }
}
