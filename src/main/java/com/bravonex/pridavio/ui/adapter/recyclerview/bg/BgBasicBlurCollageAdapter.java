/*
 * Shows a row of round blur previews, each drawn from the bitmap already held by its item, and
 * marks the item at mSelectedPosition with a dark tint and a highlight border.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.bg;

import android.content.Context;
import android.graphics.Color;

import com.bravonex.pridavio.data.itembean.background.BgBlurItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

public class BgBasicBlurCollageAdapter extends XBaseAdapter <BgBlurItem>{

    public BgBasicBlurCollageAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int position) {
        return R.layout.item_bg_blur_circle_layout_collage;
    }

    @Override
    public final void convert(XBaseViewHolder helper, BgBlurItem item) {
        // The selection is decided by comparing the holder's adapter position with the base
        // adapter's mSelectedPosition.
        boolean isSelected = helper.getAdapterPosition() == mSelectedPosition;
        RoundedImageView roundedImageView = helper.getView(R.id.blur_round_image_view);
        // The filter is cleared before the bitmap is set, so a recycled view does not keep an
        // earlier tint.
        roundedImageView.setColorFilter(null);
        roundedImageView.setImageBitmap(item.mBitmap);
        if (isSelected) {
            // Selected items get a translucent black tint and the select border colour. Unselected
            // ones get no filter and a transparent border.
            roundedImageView.setColorFilter(Color.parseColor("#77000000"));
            roundedImageView.setBorderColor(mContext.getColor(R.color.item_select_border_color));
        } else {
            roundedImageView.setColorFilter(null);
            roundedImageView.setBorderColor(Color.TRANSPARENT);
        }
    }
}
