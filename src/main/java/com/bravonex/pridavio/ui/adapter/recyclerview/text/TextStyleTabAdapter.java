/*
 * Shows text-style tabs as title-cased labels. The tab at the adapter's selected position is drawn
 * in selectedColor and every other tab in normalColor. Both colours are resolved once in the
 * constructor, so later binds reuse those values and do not read the resources again.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.text;

import android.content.ContextWrapper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.text.TextStyleTabItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.StringUtils;

public class TextStyleTabAdapter extends XBaseAdapter<TextStyleTabItem> {
    public final int selectedColor;
    public final int normalColor;

    public TextStyleTabAdapter(ContextWrapper context) {
        super(context);
        selectedColor = mContext.getResources().getColor(R.color.tab_selected_color);
        normalColor = mContext.getResources().getColor(R.color.normal_gray_9b);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_tab_normal;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, TextStyleTabItem data) {
        XBaseViewHolder helper = baseViewHolder;
        TextStyleTabItem item = data;

        int layoutPosition = helper.getAdapterPosition();
        // mIconRes is used here as a string resource id and passes through StringUtils.toTitleCase
        // before it is displayed.
        helper.setText(R.id.tv_tab_name, StringUtils.toTitleCase(mContext.getString(item.mIconRes)))
                .setTextColor(R.id.tv_tab_name,
                        mSelectedPosition == layoutPosition ? selectedColor : normalColor);
    }
}
