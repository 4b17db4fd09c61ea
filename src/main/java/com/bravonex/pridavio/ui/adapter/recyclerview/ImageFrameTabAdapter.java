/*
 * Binds frame group tabs: a localized name whose color depends on whether the tab's adapter
 * position equals mSelectedPosition, plus an optional red point. The favorite icon is switched off
 * on every bind.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.widget.TextView;

import com.bravonex.pridavio.data.itembean.frame.FrameGroup;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.StringUtils;

public class ImageFrameTabAdapter extends XBaseAdapter<FrameGroup> {
    public ImageFrameTabAdapter(Context contextWrapper) {
        super(contextWrapper);
    }

    @Override
    public final void convert(XBaseViewHolder helper, FrameGroup item) {
        boolean selected = helper.getAdapterPosition() == mSelectedPosition;
        // The display name is resolved from the group's mNameId through StringUtils.localize.
        String tabName = StringUtils.localize(mContext, item.mNameId);
        helper.setGone(R.id.tv_tab_name, true)
                .setGone(R.id.iv_favorite, false)
                .setText(R.id.tv_tab_name, tabName);
        TextView tvTabName = helper.getView(R.id.tv_tab_name);
        // Selected and normal colors are both re-applied on each bind, so recycled tabs never keep
        // a stale highlight.
        tvTabName.setTextColor(selected ? mContext.getColor(R.color.tab_selected_color) : mContext.getColor(R.color.tab_normal_color));
        helper.setVisible(R.id.view_redpoint, item.mShowRedPoint);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_default_tab;
    }
}
