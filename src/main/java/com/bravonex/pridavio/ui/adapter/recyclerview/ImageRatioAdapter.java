/*
 * Binds crop ratio choices, each an icon plus a title-cased label. The text color and icon tint
 * both come from selectedColor or normalColor, depending on whether the row's adapter position
 * equals mSelectedPosition.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.widget.TextView;

import com.bravonex.pridavio.data.itembean.CropRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.StringUtils;

public class ImageRatioAdapter extends XBaseAdapter<CropRvItem> {
    /**
     * Both colors stay 0 until the caller sets them; each one drives both the label color and the
     * icon color filter.
     */
    public int selectedColor;
    public int normalColor;

    public ImageRatioAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.layout_item_ratio;
    }

    @Override
    public final void convert(XBaseViewHolder helper, CropRvItem item) {
        boolean selected = helper.getAdapterPosition() == mSelectedPosition;
        TextView ratioTextView = helper.getView(R.id.ratio_text);
        ratioTextView.setText(StringUtils.toTitleCase(item.mText));
        helper.setImageResource(R.id.iv_icon, item.mIconRes);
        ratioTextView.setTextColor(selected ? selectedColor : normalColor);
        // Tinting the icon with the same color as the text keeps both parts of a row in the same
        // state.
        helper.setColorFilter(R.id.iv_icon, selected ? selectedColor : normalColor);
    }
}
