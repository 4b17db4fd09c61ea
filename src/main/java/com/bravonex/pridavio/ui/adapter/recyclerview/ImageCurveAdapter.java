/*
 * Binds curve color choices from CurveValueBean into HslCircleView circles. Each circle gets its
 * color, a changed marker from mWhetherToModify, and a selected state when the holder's adapter
 * position equals mSelectedPosition.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.adjust.CurveValueBean;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.normal.HslCircleView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.DensityUtils;

public class ImageCurveAdapter extends XBaseAdapter<Object> {
    public final int mCircleSize;

    public ImageCurveAdapter(ContextWrapper context) {
        super(context);
        // 36 dp is converted to pixels once here and applied as the circle's width on every bind.
        mCircleSize = DensityUtils.dpToPx(mContext, 36f);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_hsl_layout;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder holder = baseViewHolder;
        CurveValueBean item = (CurveValueBean) o;

        HslCircleView colorView = holder.getView(R.id.hslColorView);
        colorView.setColor(item.mColor);

        holder.setLayoutWidth(R.id.hslColorView, mCircleSize);

        colorView.setHasChanged(item.mWhetherToModify);

        colorView.setSelected(holder.getAdapterPosition() == mSelectedPosition);
    }
}
