/*
 * Shows face adjust groups as text tabs. The tab whose adapter position equals mSelectedPosition
 * gets the selected tab color and the others the normal color. Items are cast to FaceAdjustGroup,
 * so the list must hold only that type.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustGroup;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

public class FaceAdjustTabAdapter extends XBaseAdapter<Object> {
    public FaceAdjustTabAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_tab_normal;
    }

    @Override
    public final void convert(XBaseViewHolder holder, Object item) {
        XBaseViewHolder xBaseViewHolder = holder;
        FaceAdjustGroup faceAdjustGroup = (FaceAdjustGroup) item;
        // Selection is compared at bind time, so moving mSelectedPosition shows only after the old
        // and new tabs are rebound.
        boolean isSelected = xBaseViewHolder.getAdapterPosition() == this.mSelectedPosition;
        String name = faceAdjustGroup.mName;
        xBaseViewHolder.setGone(R.id.tv_tab_name, true);
        xBaseViewHolder.setText(R.id.tv_tab_name, name);
        // The color is resolved through Context.getColor from the two tab color resources on each
        // bind.
        xBaseViewHolder.setTextColor(R.id.tv_tab_name, this.mContext.getColor(isSelected ? R.color.tab_selected_color : R.color.tab_normal_color));
    }
}
