/*
 * Binds text tabs for background pattern groups, colouring the label at mSelectedPosition with the
 * selected tab colour and showing a red dot according to RedPointManager for the entry's type and
 * code.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.bg;

import android.content.Context;

import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.PatternSpec;
import unnamed.RedPointManager;

public class DefaultTabAdapter extends XBaseAdapter<PatternSpec> {

    public DefaultTabAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int position) {
        return R.layout.item_tab_normal;
    }

    @Override
    public final void convert(XBaseViewHolder xBaseViewHolder, PatternSpec patternSpec) {
        // The selected tab is the one whose adapter position equals mSelectedPosition.
        boolean isSelected = xBaseViewHolder.getAdapterPosition() == mSelectedPosition;
        xBaseViewHolder.setGone(R.id.tv_tab_name, true)
                .setText(R.id.tv_tab_name, patternSpec.value)
                .setTextColor(R.id.tv_tab_name, mContext.getColor(isSelected ? R.color.tab_selected_color : R.color.tab_normal_color));
        //根据红点状态显示或隐藏
        xBaseViewHolder.setVisible(R.id.view_redpoint, RedPointManager.isShowRedPoint(patternSpec.type, patternSpec.code, "Background"));
    }
}
