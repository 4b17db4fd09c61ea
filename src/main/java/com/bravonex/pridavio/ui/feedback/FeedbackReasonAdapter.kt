package com.bravonex.pridavio.ui.feedback

import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder
import lornenor.pictureeditor.photoeditor.R
import unnamed.FeedbackReasonItem

/**
 * The reason list of ResultFeedbackDialog (item_result_feedback): a check box and the reason's
 * text per row. The dialog toggles isSelected and notifies with the payload 1 (ticked) or 0.
 */
class FeedbackReasonAdapter(fragment: Fragment) : XBaseAdapter<FeedbackReasonItem>(fragment.requireContext()) {

    override fun getLayoutResId(position: Int): Int = R.layout.item_result_feedback

    override fun convert(holder: XBaseViewHolder, item: FeedbackReasonItem) {
        holder.setText(R.id.tv_reason, mContext.getString(item.textResId))
        holder.getView<CheckBox>(R.id.cb_check).isChecked = item.isSelected
    }

    override fun convert(holder: XBaseViewHolder, item: FeedbackReasonItem, payloads: List<Any>) {
        holder.getView<CheckBox>(R.id.cb_check).isChecked = payloads.lastOrNull() == 1
    }

    /** The ticked reasons, in list order. */
    fun getCheckedReasons(): List<FeedbackReasonItem> = data.filter { it.isSelected }
}
