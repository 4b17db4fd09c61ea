/*
 * Binds crop ratio entries from CropRvItem, setting text and icon and coloring both by whether the
 * holder's adapter position equals mSelectedPosition. The constructor's type picks the selected
 * color: 0 gives the accent color and any other value gives white. Unselected entries always use
 * gray 9b.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

public class ImageCropAdapter extends XBaseAdapter<Object> {
    public final int mSelectedColor;
    public final int mUnselectedColor;

    public ImageCropAdapter(Context context, int type) {
        super(context);

        mSelectedColor = context.getResources().getColor(type == 0 ?
                R.color.colorAccent : R.color.white);
        mUnselectedColor = context.getResources().getColor(R.color.normal_gray_9b);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.layout_item_edging_ratio;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder holder = baseViewHolder;

        CropRvItem item = (CropRvItem) o;

        int selectPosition = holder.getAdapterPosition();

        boolean selected = selectPosition == mSelectedPosition;

        TextView textView = holder.getView(R.id.ratio_text);

        textView.setText(item.mText);
        holder.setImageResource(R.id.iv_icon, item.mIconRes);
        textView.setTextColor(selected ? mSelectedColor : mUnselectedColor);
        // The icon gets the same color as a color filter, so icon and label always switch
        // together.
        holder.setColorFilter(R.id.iv_icon, selected ? mSelectedColor : mUnselectedColor);
    }
}
