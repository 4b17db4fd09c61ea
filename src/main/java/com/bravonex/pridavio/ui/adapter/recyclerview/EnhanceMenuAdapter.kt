/*
 * Binds enhance menu items into item_enhance_menu rows and tracks one optional retry position next
 * to the base selection. convert sets edge padding by position, styles the icon differently for
 * the isNone item, and shows the label only when textRes is not -1. The selection ring, ad badge,
 * pro badge and retry icon follow selectedPosition, billing state and retryPosition.
 * setRetryPosition redraws the old and new rows, and setSelectedPosition drops the retry mark when
 * the selection moves elsewhere.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview

import android.content.Context
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravonex.pridavio.data.itembean.enhance.EnhanceMenuItem
import com.bravonex.pridavio.databinding.ItemEnhanceMenuBinding
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import unnamed.DensityUtils
import unnamed.BillingHelper
import androidx.constraintlayout.widget.ConstraintLayout

class EnhanceMenuAdapter(mContext: Context?) : XBaseAdapter<Any>(mContext) {
    /**
     * -1 means no row shows the retry icon.
     */
    private var retryPosition: Int = -1

    fun setRetryPosition(pos: Int) {
        // Both the old and new rows are refreshed so the icon leaves one and appears on the other.
        // For example, moving from 2 to 5 rebinds rows 2 and 5, while setting -1 from 3 rebinds
        // only row 3.
        if (retryPosition != pos) {
            val oldPos = this.retryPosition
            retryPosition = pos
            if (oldPos >= 0)
                notifyItemChanged(oldPos)
            if (retryPosition >= 0)
                notifyItemChanged(retryPosition)
        }
    }

    override fun convert(helper: XBaseViewHolder, item: Any) {
        val holder = helper as XBaseViewHolder
        val enhanceMenuItem = item as EnhanceMenuItem

        val binding = ItemEnhanceMenuBinding.bind(holder.itemView)

        // The first row gets 16dp start and 8dp end padding, the last row 16dp end, and the others
        // 8dp end. A one-item list takes the first branch, so its only row ends with 8dp.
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

        if (enhanceMenuItem.isNone) {
            binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.black_4d_alpha))
            binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.ivIconWrap.layoutParams.width = DensityUtils.dpToPx(mContext, 58.0f)
        } else {
            binding.ivIcon.setBackgroundColor(mContext.getColor(R.color.transparent))
            binding.ivIcon.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivIconWrap.layoutParams.width = DensityUtils.dpToPx(mContext, 74.0f)
        }
        //如果no label需要，没有的话需要重新刷一遍layout
        val params: ConstraintLayout.LayoutParams =
            binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        // isNone items get a 10dp bottom margin and others 0. The params are assigned back to the
        // icon so a recycled view does not keep the previous item's margin.
        params.bottomMargin = DensityUtils.dpToPx(mContext, if (enhanceMenuItem.isNone) 10.0f else 0.0f)
        binding.ivIcon.layoutParams = params
        binding.ivIconWrap.postInvalidate()

        binding.ivIcon.setImageResource(enhanceMenuItem.iconRes)
        if (enhanceMenuItem.textRes == -1) {
            binding.tvLabel.isVisible = (false)
        } else {
            binding.tvLabel.setText(enhanceMenuItem.textRes)
            binding.tvLabel.isVisible = (true)
        }
        binding.vSelectedRing.isInvisible = (selectedPosition != holder.layoutPosition)

        // The ad badge shows for ad-supported items unless the user is pro, and the pro badge only
        // for pro items without ad support, so the two never show together.
        val showAd = enhanceMenuItem.supportAd && !BillingHelper.getInstance(mContext).isPro() // display ad
        val showPro = enhanceMenuItem.isPro && !enhanceMenuItem.supportAd // display pro
        binding.imgAd.isInvisible = (!showAd)
        binding.imgPro.isInvisible = (!showPro)

        binding.imgRetry.isVisible = (retryPosition == holder.layoutPosition)
        // Tapping retry assigns this row to selectedPosition.
        binding.imgRetry.setOnClickListener {
            selectedPosition = holder.layoutPosition
        }
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_enhance_menu
    }

    /**
     * Moving the selection to any row other than the retry row clears the retry mark. For example,
     * with retry at 4, selecting 2 sets it to -1 and rebinds row 4.
     */
    override fun setSelectedPosition(position: Int) {
        super.setSelectedPosition(position)
        if (retryPosition != position)
            setRetryPosition(-1)
    }
}
