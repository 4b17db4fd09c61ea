/*
 * Binds curve configuration items into NormalItemCustomView cells. Each cell takes its relative
 * padding from the item, shows the localized name only when it is non-empty, and uses white text
 * on black. Selection comes from mSelectedPosition, and corner rounding from the first or last
 * position and the layout direction. The icon is loaded from getIconPath(1).
 */
package com.bravonex.pridavio.ui.adapter.recyclerview

import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravonex.pridavio.data.itembean.adjust.CurveRvItem
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView
import lornenor.pictureeditor.photoeditor.R
import unnamed.AppUtils
import unnamed.AppUtils4
import unnamed.StringUtils

/**
 * @description: 图片调整 曲线配置rv
 **/
class ImageCurveConfigAdapter(mContext: Context) : XBaseAdapter<Any>(mContext) {
    override fun convert(helper: XBaseViewHolder, item: Any) {
        val holder = helper as XBaseViewHolder
        val curveRvItem = item as CurveRvItem

        val rtl = AppUtils4.isRtlLanguage()
        val pos = holder.getAdapterPosition()
        val first = pos == 0
        // first and last go to applyCornerRadius together with rtl; a single-item list is both
        // first and last.
        val last = pos == itemCount - 1

        holder.setPaddingRelative(R.id.item_curve_container,curveRvItem.mPadding)

        val itemText = StringUtils.localize(mContext, curveRvItem.mItemName)

        val selected = mSelectedPosition == pos

        val iv_curve_view: NormalItemCustomView = holder.getView(R.id.iv_curve_view)
        // isSelected is set before refreshSelectionState so the refresh reads the new value.
        iv_curve_view.isSelected = selected
        iv_curve_view.refreshSelectionState()
        iv_curve_view.setNameText(itemText)
        iv_curve_view.setNameVisible(itemText.length>0)
        iv_curve_view.textBackgroundColor = Color.BLACK
        iv_curve_view.textColor = Color.WHITE
        iv_curve_view.binding.tvName.setTextColor(Color.WHITE)
        iv_curve_view.binding.tvNameTwoLines.setTextColor(iv_curve_view.textColor)
        iv_curve_view.applyCornerRadius(first,last,rtl)

        val imgPath = curveRvItem.getIconPath(1)
        val img_curve_chart = iv_curve_view.thumbImageView
        // Loads with type 1, the same value passed to getIconPath, and gives shape_item_place as
        // the default drawable.
        AppUtils.loadImageWithDefault(1, imgPath, R.drawable.shape_item_place, img_curve_chart)

    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_curve_config
    }
}
