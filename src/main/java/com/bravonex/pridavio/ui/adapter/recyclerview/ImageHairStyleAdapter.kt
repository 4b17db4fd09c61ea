/*
 * Binds hair style items into a shared icon-and-label cell for a horizontal list. The first slot
 * is a fixed "original" entry with no style, and every later slot shows a style thumbnail with
 * optional badges. convert first sets padding from the cell's position, then takes one of two
 * branches: the original-entry branch or the style branch. The selection ring in both branches
 * follows mSelectedPosition, which starts at 0 so the original entry is selected by default.
 * Badges follow a fixed priority: red point first, then ad, then pro.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview

import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bravonex.pridavio.data.itembean.hair.HairStyleItem
import com.bravonex.pridavio.data.itembean.pro.getTranslateString
import com.bravonex.pridavio.databinding.ItemCommonFunctionBinding
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import unnamed.AppUtils
import unnamed.Analytics
import unnamed.BillingHelper
import unnamed.DensityUtils
import unnamed.RedPointManager

class ImageHairStyleAdapter(context: ContextWrapper) : XBaseAdapter<HairStyleItem>(context) {

    init {
        // Preselects position 0, which convert always draws as the original entry.
        mSelectedPosition = 0
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_common_function
    }

    override fun convert(holder: XBaseViewHolder, item: HairStyleItem) {
        val binding = ItemCommonFunctionBinding.bind(holder.itemView)

        val position = holder.bindingAdapterPosition
        // Padding example: the first cell gets 16dp left and 8dp right, the last gets 16dp right
        // only, and the rest get 8dp right. This gives 8dp gaps and 16dp list edges. A one-item
        // list takes the first branch, so its right edge gets 8dp.
        if (position == 0) {
            binding.root.setPadding(DensityUtils.dpToPx(mContext, 16f), 0, DensityUtils.dpToPx(mContext, 8f), 0)
        } else if (position == itemCount - 1) {
            binding.root.setPadding(0, 0, DensityUtils.dpToPx(mContext, 16f), 0)
        } else {
            binding.root.setPadding(0, 0, DensityUtils.dpToPx(mContext, 8f), 0)
        }
        // Only the first cell's icon gets 10dp bottom padding, which lifts the centred camera
        // glyph.
        binding.ivIcon.setPadding(0, 0, 0, DensityUtils.dpToPx(mContext, if (position == 0) 10f else 0f))

        // The first entry is the "original" item without a hair style
        if (position == 0) {
            // Cancels any thumbnail load still attached to this recycled view, so it cannot later
            // replace the static camera drawable.
            Glide.with(binding.ivIcon).clear(binding.ivIcon)
            binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.black_4d_alpha))
            binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.ivIcon.setImageResource(R.drawable.icon_camera_none)
            binding.tvLabel.setText(R.string.crop_original)
            binding.tvLabel.visibility = View.VISIBLE
            binding.vSelectedRing.visibility =
                if (mSelectedPosition == position) View.VISIBLE else View.INVISIBLE
            binding.imgPro.visibility = View.INVISIBLE
            binding.imgAd.visibility = View.INVISIBLE
            binding.viewRedpoint.visibility = View.INVISIBLE
            // Returning here skips the badge and thumbnail logic below for the original entry.
            return
        }

        // Resets the background and scale type, because a recycled view may still carry the
        // original entry's styling.
        binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.transparent))
        binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.tvLabel.text = item.itemNames.getTranslateString(mContext)
        binding.tvLabel.visibility = View.VISIBLE
        binding.vSelectedRing.visibility =
            if (mSelectedPosition == position) View.VISIBLE else View.INVISIBLE

        val key = item.styleName
        val showRedPoint = RedPointManager.shouldShowRedPoint(key, item.mShowRedPoint)
        // Example: with no red point and supportAd true, a non-pro user sees the ad badge. A pro
        // user sees no badge at all, because showPro also requires supportAd to be false.
        val showAd = !showRedPoint && item.supportAd && !BillingHelper.getInstance(mContext).isPro()
        val showPro = !showRedPoint && item.isPro && !item.supportAd

        binding.viewRedpoint.visibility = if (showRedPoint) View.VISIBLE else View.INVISIBLE
        binding.imgAd.visibility = if (showAd) View.VISIBLE else View.INVISIBLE
        binding.imgPro.visibility = if (showPro) View.VISIBLE else View.INVISIBLE
        AppUtils.loadImageWithDefault(
            item.localType,
            item.imgUrl,
            R.drawable.shape_item_place,
            binding.ivIcon
        )
    }

}
