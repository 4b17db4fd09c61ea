/*
 * Shows a list of image path strings as bitmap cells. Each cell's height is fixed to itemHeight
 * when the holder is created, and its width comes from the layout. Each bind loads the path into
 * the image with a placeholder drawable. It also sets the point view's selected state from whether
 * the holder's position equals mSelectedPosition.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.doodle;

import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;

public class SecondAdapter extends XBaseAdapter<Object> {

    public final int itemHeight;

    public SecondAdapter(ContextWrapper context, int itemHeight) {
        super(context);
        context.getResources().getColor(R.color.black_77_alpha);
        this.itemHeight = itemHeight;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_doodle_bitmap;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder viewHolder = baseViewHolder;
        // Every list entry must be a String path, or this cast throws ClassCastException.
        String item = (String) o;

        int position = viewHolder.getAdapterPosition();
        boolean isSelected = (mSelectedPosition == position);
        ImageView ivImage = viewHolder.getView(R.id.imgBitmap);

        // The path is loaded with shape_item_place as the default drawable.
        AppUtils.loadImageWithDefault(0, item, R.drawable.shape_item_place, ivImage);

        // The state is written as either true or false on every bind, which resets recycled
        // holders.
        viewHolder.setSelected(R.id.viewPoint, isSelected);
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        // Only the height is overridden; the width keeps the value from item_doodle_bitmap.
        lp.height = itemHeight;
        viewHolder.itemView.setLayoutParams(lp);
        return viewHolder;
    }
}
