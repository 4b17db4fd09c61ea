/*
 * Binds the filter category tabs: each FilterCollage's name id is localized into the tab label.
 * The label is colored as selected only at mSelectedPosition. The favorite icon and the red point
 * are set on every bind, and the red point follows RedPointManager's answer for the tab's name id
 * and version under the "filter" category.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.filter.FilterCollage;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.RedPointManager;
import unnamed.StringUtils;

public class ImageFilterTabAdapter extends XBaseAdapter<Object> {
    public ImageFilterTabAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convert(XBaseViewHolder helper, Object item) {
        XBaseViewHolder holder = helper;
        FilterCollage data = (FilterCollage) item;
        boolean isSelected = holder.getAdapterPosition() == mSelectedPosition;

        String stringId = StringUtils.localize(mContext, data.mNameId);
        holder.setGone(R.id.tv_tab_name, true)
                .setGone(R.id.iv_favorite, false)
                .setText(R.id.tv_tab_name, stringId);
        ((TextView) holder.getView(R.id.tv_tab_name)).setTextColor(mContext.getColor(
                isSelected ? R.color.tab_selected_color : R.color.tab_normal_color));

        boolean shown = RedPointManager.isShowRedPoint(data.mNameId, data.mRedpointVersion, "filter");
        holder.setVisible(R.id.view_redpoint, shown);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_default_tab;
    }
}
