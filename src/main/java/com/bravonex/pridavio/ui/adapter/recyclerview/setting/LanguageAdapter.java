/*
 * Binds a list of language names into rows, each with a text label and a selection icon, and marks
 * the row at the base adapter's mSelectedPosition as selected. The public arabic flag, set by the
 * caller, right-aligns the text. Each row's position picks its background and vertical padding, so
 * the first and last rows frame the list as one block.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.setting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.DensityUtils;

public class LanguageAdapter extends XBaseAdapter<String> {

    /**
     * Read on every bind, so a change shows only on rows bound after it, which needs a notify for
     * rows already visible.
     */
    public boolean arabic;

    public LanguageAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_language;
    }

    @Override
    public final void convert(XBaseViewHolder helper, String item) {
        final XBaseViewHolder baseHelper = helper;
        baseHelper
                .setText(R.id.tv_text, item)
                .setImageResource(R.id.iv_icon, baseHelper.getAbsoluteAdapterPosition() == mSelectedPosition
                        ? R.mipmap.icon_image_size_selected
                        : R.mipmap.icon_image_size_unselected);

        TextView textView = baseHelper.getView(R.id.tv_text);
        textView.setGravity(arabic ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // base on position to set item view background
        final int position = helper.getAdapterPosition();
        final int itemCount = getItemCount();
        // 0 for the first row, 2 for the last and 1 between; a single-item list gets 0 because the
        // first test wins.
        final int mode = position == 0 ? 0 : position == itemCount - 1 ? 2 : 1;
        View rootView = baseHelper.getView(R.id.root);
        switch (mode) {
            case 0:
                rootView.setBackgroundResource(R.drawable.bg_ripple_rect_white_top_r12);
                // Only the outer edge gets the 4dp inset; each case resets the other vertical edge
                // to 0 because a recycled row may still carry padding from a different position.
                rootView.setPadding(rootView.getPaddingLeft(), DensityUtils.dpToPx(mContext, 4.0F), rootView.getPaddingRight(), 0);
                break;
            case 2:
                rootView.setBackgroundResource(R.drawable.bg_ripple_rect_white_bottom_r12);
                rootView.setPadding(rootView.getPaddingLeft(), 0, rootView.getPaddingRight(), DensityUtils.dpToPx(mContext, 4.0F));
                break;
            case 1:
                rootView.setBackgroundResource(R.drawable.bg_ripple_rect_white);
                rootView.setPadding(rootView.getPaddingLeft(), 0, rootView.getPaddingRight(), 0);
                break;
        }
    }
}
