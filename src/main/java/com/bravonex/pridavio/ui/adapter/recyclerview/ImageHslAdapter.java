/*
 * Binds a row of HSL color circles. Each circle gets its color, a fixed width computed from the
 * screen width, a selected state from matching mSelectedPosition, and a changed marker taken from
 * the Hsl item.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;

import com.bravonex.pridavio.data.itembean.adjust.Hsl;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.normal.HslCircleView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.DensityUtils;
import unnamed.ObjectsUtil;

public class ImageHslAdapter extends XBaseAdapter<Hsl> {
    /**
     * Screen width minus 52 dp, split across 8 slots with integer division. For example, 1080 px
     * at 3x density gives (1080 - 156) / 8 = 115 px.
     */
    public final int itemWidth = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 52.0F)) / 8;

    public ImageHslAdapter(ContextWrapper contextWrapper) {
        super(contextWrapper);
    }

    @Override
    public final void convert(XBaseViewHolder helper, Hsl hsl) {
        HslCircleView hslColorView = (HslCircleView) helper.getView(R.id.hslColorView);
        hslColorView.setColor(hsl.mColor);
        helper.setLayoutWidth(R.id.hslColorView, itemWidth);
        helper.setSelected(R.id.hslColorView, helper.getAdapterPosition() == mSelectedPosition);
        // The marker is refreshed on every bind, so it follows the item's current isChanged state.
        hslColorView.setHasChanged(hsl.isChanged());
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_hsl_layout;
    }
}
