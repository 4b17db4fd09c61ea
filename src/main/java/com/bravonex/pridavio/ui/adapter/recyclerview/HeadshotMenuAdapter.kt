/*
 * Binds headshot menu items into item_common_function rows in one of three looks. An isNone item
 * is an original entry with a fixed drawable, and an isTemp item is a placeholder with no label. A
 * normal item loads its image from imgUrl by localType and shows the translated itemNames.
 * Padding, selection ring and badges follow position, selectedPosition and billing state. A retry
 * icon appears only on the selected normal item flagged as violation, and tapping it passes the
 * holder and item to itemCallback.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview

import android.content.Context
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravonex.pridavio.data.itembean.headshot.HeadshotMenuItem
import com.bravonex.pridavio.data.itembean.pro.getTranslateString
import com.bravonex.pridavio.databinding.ItemCommonFunctionBinding
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import unnamed.AppUtils
import unnamed.DensityUtils
import unnamed.BillingHelper
import unnamed.ItemCallback

class HeadshotMenuAdapter(mContext: Context?) : XBaseAdapter<Any>(mContext) {
    override fun convert(helper: XBaseViewHolder, item: Any) {
        val holder = helper as XBaseViewHolder
        val photoBeautyMenuItem = item as HeadshotMenuItem

        val binding = ItemCommonFunctionBinding.bind(holder.itemView)

        // Padding by position: the first row gets 16dp start and 8dp end, the last row 16dp end,
        // and the rest 8dp end.
        if (holder.layoutPosition == 0)
            binding.root.setPadding(
                DensityUtils.dpToPx(
                    mContext,
                    16.0f
                ), 0, DensityUtils.dpToPx(mContext, 8.0f), 0
            )
        else if (holder.layoutPosition == this.data.size - 1)
            binding.root.setPadding(0, 0, DensityUtils.dpToPx(mContext, 16.0f), 0)
        else
            binding.root.setPadding(0, 0, DensityUtils.dpToPx(mContext, 8.0f), 0)

        //如果no label需要，没有的话需要重新刷一遍layout
        binding.ivIcon.setPadding(
            0, 0, 0, DensityUtils.dpToPx(
                mContext,
                if (photoBeautyMenuItem.isNone) 10.0f else 0.0f
            )
        )
        if (photoBeautyMenuItem.isNone) {
            binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.black_4d_alpha))
            binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Clearing Glide first stops a pending load for a previous item from overwriting the
            // fixed drawable on this recycled view; the isTemp branch does the same.
            Glide.with(binding.ivIcon).clear(binding.ivIcon)
            binding.ivIcon.setImageResource(R.drawable.img_enhance_none)
            binding.tvLabel.setText(R.string.crop_original)
            binding.tvLabel.isVisible = (true)
        } else if (photoBeautyMenuItem.isTemp) {
            binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.transparent))
            binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(binding.ivIcon).clear(binding.ivIcon)
            binding.ivIcon.setImageResource(R.drawable.shape_item_place)
            binding.tvLabel.isVisible = (false)
        } else {
            binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.transparent))
            binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            AppUtils.loadImageWithDefault(photoBeautyMenuItem.localType, photoBeautyMenuItem.imgUrl, R.drawable.shape_item_place, binding.ivIcon)
            binding.tvLabel.setText(photoBeautyMenuItem.itemNames.getTranslateString(mContext))
            binding.tvLabel.isVisible = (true)
        }
        val selected = selectedPosition == holder.layoutPosition
        binding.vSelectedRing.isInvisible = (!selected)

        // Ad badge for ad-supported items unless the user is pro; pro badge only without ad
        // support, so the two never show together.
        val showAd = photoBeautyMenuItem.supportAd && !BillingHelper.getInstance(mContext).isPro() // display ad
        val showPro = photoBeautyMenuItem.isPro && !photoBeautyMenuItem.supportAd // display pro
        binding.imgAd.isInvisible = (!showAd)
        binding.imgPro.isInvisible = (!showPro)

        // True only for a selected normal item flagged as violation. For example, a selected
        // isTemp item with violation set shows no retry icon.
        val selectErrorPath = (photoBeautyMenuItem.violation
                && selected
                && !photoBeautyMenuItem.isNone
                && !photoBeautyMenuItem.isTemp)

        binding.imgRetry.isVisible = selectErrorPath

        binding.imgRetry.setOnClickListener {
            // Does nothing while itemCallback is null.
            itemCallback?.run {  onRetryClick(holder, photoBeautyMenuItem) }
        }
    }

    /**
     * Null by default, which makes a tap on the retry icon do nothing.
     */
    var itemCallback: unnamed.HeadshotMenuController? = null

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_common_function
    }
}
