/*
 * Shows text alignment options as icons and highlights the one at the base adapter's
 * mSelectedPosition.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.text;

import android.content.Context;

import com.bravonex.pridavio.data.itembean.text.TextAglinRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.RoundedCornerDrawable;

public class TextAlignAdapter extends XBaseAdapter<TextAglinRvItem> {

    public RoundedCornerDrawable selectedBackground;

    public TextAlignAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convert(XBaseViewHolder helper, TextAglinRvItem item) {
        helper.setImageResource(R.id.iv_icon, item.mResourceId);

        // The selected icon gets a white tint (-1 is opaque white in ARGB) and selectedBackground.
        // Every other icon gets opaque grey 0xff979797 and no background. Both are set on every
        // bind to clear state left by recycled views.
        if (helper.getAdapterPosition() == mSelectedPosition) {
            helper.setImageTint(R.id.iv_icon, -1);
            helper.getView(R.id.iv_icon).setBackgroundDrawable(selectedBackground);
        } else {
            helper.setImageTint(R.id.iv_icon, 0xff979797);
            helper.getView(R.id.iv_icon).setBackgroundDrawable(null);
        }
    }

    @Override
    public final int getLayoutResId(int viewtype) {
        return R.layout.item_text_style_aglin;
    }
}
