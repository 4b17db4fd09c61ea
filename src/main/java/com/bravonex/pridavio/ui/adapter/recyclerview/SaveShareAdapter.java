package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.itembean.SaveShareItemBean;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

/**
 * The save page's share list: one cell of itemWidth per share target, its icon over its name.
 */
public class SaveShareAdapter extends XBaseAdapter<SaveShareItemBean> {
    public int itemWidth;

    public SaveShareAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_save_share;
    }

    @Override
    public final void convert(XBaseViewHolder helper, SaveShareItemBean item) {
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // A width of 0 or less leaves the layout's own width.
        if (itemWidth > 0 && params != null && params.width != itemWidth) {
            params.width = itemWidth;
            helper.itemView.setLayoutParams(params);
        }
        helper.setImageResource(R.id.iv_icon, item.iconRes);
        helper.setText(R.id.tv_name, item.nameRes);
    }
}
