/*
 * Lists applied edit commands as history rows, each with an icon and a label looked up from the
 * command's op type. Rows at or before selectedIndex use selectedColor and later rows use
 * normalColor. The row exactly at selectedIndex also gets a gray background. Both colors are
 * public fields not set here, so they stay 0, a transparent color, until assigned.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.OpIconText;
import com.bravonex.pridavio.data.itembean.text.OpTip;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.ApplyCommand;

public class HistoryAdapter extends XBaseAdapter<Object> {
    public int selectedColor;
    public int normalColor;
    public int selectedIndex;

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_history;
    }

    @Override
    public final void convert(XBaseViewHolder holder, Object item) {
        XBaseViewHolder xBaseViewHolder = holder;
        ApplyCommand applyCommand = (ApplyCommand) item;
        int normal = this.normalColor;
        int selected = this.selectedColor;
        // Entries up to the current one are highlighted as applied.
        boolean isApplied = true;
        // Example: with selectedIndex 2, rows 0 to 2 use selectedColor, row 2 also gets the gray
        // background, and rows 3 and on use normalColor.
        boolean isCurrent = xBaseViewHolder.getAdapterPosition() == this.selectedIndex;
        if (xBaseViewHolder.getAdapterPosition() > this.selectedIndex) {
            isApplied = false;
        }
        // OpIconText maps the op type to an OpTip holding the icon resource id and the label text.
        OpTip opTip = OpIconText.INSTANCE.getOpTip(applyCommand.mOpType);
        xBaseViewHolder.setImageResource(R.id.iv_icon, opTip.mOpResid).setColorFilter(R.id.iv_icon, isApplied ? selected : normal)
                .setText(R.id.tv_name, opTip.mOpText).setTextColor(R.id.tv_name, isApplied ? selected : normal);
        xBaseViewHolder.itemView.setBackgroundColor(this.mContext.getColor(isCurrent ? R.color.normal_gray_20 : R.color.transparent));
    }
}
