/*
 * Binds skin tone options into the same icon-and-label cell as the hair style list. Unlike that
 * list, the "none" entry is detected through item.isNone rather than position 0, and no red point
 * is ever shown. Padding and the selection ring still depend on the adapter position, and
 * mSelectedPosition starts at 0. Non-none items load their icon directly through Glide, with a
 * placeholder.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview

import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bravonex.pridavio.data.itembean.pro.getTranslateString
import com.bravonex.pridavio.data.itembean.skintone.SkinToneRvItem
import com.bravonex.pridavio.databinding.ItemCommonFunctionBinding
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import unnamed.BillingHelper
import unnamed.DensityUtils

class SkinToneAdapter(context: ContextWrapper) : XBaseAdapter<SkinToneRvItem>(context) {

    init {
        // Preselects position 0 before any item is bound.
        mSelectedPosition = 0
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_common_function
    }

    override fun convert(holder: XBaseViewHolder, item: SkinToneRvItem) {
        val binding = ItemCommonFunctionBinding.bind(holder.itemView)

        val position = holder.bindingAdapterPosition
        // Same scheme as the hair list: 16dp at the outer list edges and 8dp between cells. A
        // single item takes the first branch.
        if (position == 0) {
            binding.root.setPadding(DensityUtils.dpToPx(mContext, 16f), 0, DensityUtils.dpToPx(mContext, 8f), 0)
        } else if (position == itemCount - 1) {
            binding.root.setPadding(0, 0, DensityUtils.dpToPx(mContext, 16f), 0)
        } else {
            binding.root.setPadding(0, 0, DensityUtils.dpToPx(mContext, 8f), 0)
        }

        // This extra 10dp bottom padding depends on position 0, not on isNone.
        binding.ivIcon.setPadding(0, 0, 0, DensityUtils.dpToPx(mContext, if (position == 0) 10f else 0f))

        // The ring test compares against position, so it matches wherever the none item sits.
        if (item.isNone) {
            binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.black_4d_alpha))
            binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Cancels any pending icon load on the recycled view so it cannot overwrite the none
            // drawable.
            Glide.with(binding.ivIcon).clear(binding.ivIcon)
            binding.ivIcon.setImageResource(R.drawable.icon_camera_none)
            // The none entry's label comes from its own nameMap rather than a fixed string
            // resource.
            binding.tvLabel.text = item.nameMap.getTranslateString(mContext)
            binding.tvLabel.visibility = View.VISIBLE
            binding.vSelectedRing.visibility =
                if (mSelectedPosition == position) View.VISIBLE else View.INVISIBLE
            binding.imgPro.visibility = View.INVISIBLE
            binding.imgAd.visibility = View.INVISIBLE
            binding.viewRedpoint.visibility = View.INVISIBLE
            // The return skips the badge and icon loading below.
            return
        }

        // Restores the normal icon styling that a recycled none cell may have changed.
        binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.transparent))
        binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.tvLabel.text = item.nameMap.getTranslateString(mContext)
        binding.tvLabel.visibility = View.VISIBLE
        binding.vSelectedRing.visibility =
            if (mSelectedPosition == position) View.VISIBLE else View.INVISIBLE

        // Example: supportAd true shows the ad badge only for non-pro users, and never the pro
        // badge. isPro true with supportAd false shows the pro badge for every user.
        val showAd = item.supportAd && !BillingHelper.getInstance(mContext).isPro()
        val showPro = item.isPro && !item.supportAd
        binding.imgAd.visibility = if (showAd) View.VISIBLE else View.INVISIBLE
        binding.imgPro.visibility = if (showPro) View.VISIBLE else View.INVISIBLE
        // The placeholder is also the error drawable, so a pending or failed load leaves the
        // placeholder shape in place.
        Glide.with(binding.ivIcon).load(item.iconUrl)
            .placeholder(R.drawable.shape_item_place).error(R.drawable.shape_item_place)
            .into(binding.ivIcon)
    }

}
