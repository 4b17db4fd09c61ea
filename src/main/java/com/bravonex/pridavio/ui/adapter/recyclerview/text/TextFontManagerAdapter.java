/*
 * Lists imported fonts for management. Each row shows the font name in its own typeface and routes
 * delete-button clicks through the adapter's child-click listener. It also attaches a
 * SortTouchListener to the sort handle with this adapter and the holder, creating a new listener
 * on every bind.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.text;

import android.content.Context;
import android.widget.TextView;

import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.FontFileUtils;
import unnamed.FontManagerListener;
import unnamed.SortTouchListener;

public class TextFontManagerAdapter extends XBaseAdapter<TextFontRvItem> {

    public FontManagerListener listener;

    public TextFontManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convert(XBaseViewHolder helper, TextFontRvItem item) {
        TextView textView = helper.getView(R.id.tv_item_import);
        textView.setText(item.mItemName);
        textView.setTypeface(FontFileUtils.createTypeface(mContext, item.getSourcePath(mContext, item.mSourcePath)));
        helper.addOnClickListener(R.id.iv_delete);
        helper.getView(R.id.iv_sort).setOnTouchListener(new SortTouchListener(1,this,helper));
    }

    @Override
    public final int getLayoutResId(int viewtype) {
        return R.layout.item_font_manager;
    }
}
