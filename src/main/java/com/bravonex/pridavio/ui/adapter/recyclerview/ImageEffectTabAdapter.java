/*
 * Binds the effect category tabs: each EffectCollage's name id is localized into the tab label.
 * The label gets the selected color only at mSelectedPosition and the normal color otherwise. A
 * red point shows when RedPointManager reports the tab's name id and red-point version as new
 * under the "effect" category.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.effect.EffectCollage;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.RedPointManager;
import unnamed.StringUtils;

public class ImageEffectTabAdapter extends XBaseAdapter<Object> {
    public ImageEffectTabAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convert(XBaseViewHolder helper, Object item) {
        XBaseViewHolder holder = helper;
        EffectCollage data = (EffectCollage) item;
        // The color depends on mSelectedPosition, so a selection change needs both the old and the
        // new row rebound to recolor.
        boolean isSelected = holder.getAdapterPosition() == mSelectedPosition;

        String stringId = StringUtils.localize(mContext, data.mNameId);
        holder.setGone(R.id.tv_tab_name, true)
                .setText(R.id.tv_tab_name, stringId)
                .setTextColor(R.id.tv_tab_name, mContext.getColor(
                        isSelected ? R.color.tab_selected_color : R.color.tab_normal_color));

        boolean shown = RedPointManager.isShowRedPoint(data.mNameId, data.mRedpointVersion, "effect");
        holder.setVisible(R.id.view_redpoint, shown);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_tab_normal;
    }
}
