/*
 * Shows a horizontal strip of ratio icons whose items share a width computed from the screen
 * width, and tints the icon at mSelectedPosition white and the others with the normal tab colour.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.bg;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravonex.pridavio.data.itembean.background.BgRatioItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.ObjectsUtil;
import unnamed.DensityUtils;

public class BgRatioAdapter extends XBaseAdapter<BgRatioItem> {
    /**
     * Computed once in the constructor, so later screen size changes do not resize items.
     */
    public final int itemWidth;
    public final int normalColor;
    public final int selectedColor;

    public BgRatioAdapter(ContextWrapper contextWrapper) {
        super(contextWrapper);
        int width = DensityUtils.getScreenWidth(contextWrapper);
        this.normalColor = contextWrapper.getColor(R.color.tab_normal_color);
        int selected = Color.WHITE;
        this.selectedColor = selected;
        int cnt = DensityUtils.getVisibleItemCount(contextWrapper, 7);
        int dp = DensityUtils.dpToPx(contextWrapper, 26.0f);
        // Screen width minus a 26 dp margin, split by the visible count. For example, 1080 px at
        // density 3 gives 1080 - 78 = 1002, and if the count is 7 that is 1002 / 7 = 143 px after
        // integer division.
        this.itemWidth = (width - dp) / cnt;
    }

    @Override
    public final int getLayoutResId(int position) {
        return R.layout.item_common_icon;
    }

    @Override
    public final XBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the width is forced here; the height comes from item_common_icon.
        XBaseViewHolder helper = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        helper.itemView.setLayoutParams(layoutParams);
        return helper;
    }

    @Override
    public final void convert(XBaseViewHolder xBaseViewHolder, BgRatioItem entry) {
        int viewPosition = xBaseViewHolder.getAdapterPosition();
        boolean isSelectedPosition = (mSelectedPosition == viewPosition);
        AppCompatImageView imageView = xBaseViewHolder.getView(R.id.iv_icon);
        imageView.setImageResource(entry.mResourceId);
        // The icon is recoloured through its colour filter, so the drawable itself is not changed.
        imageView.setColorFilter(isSelectedPosition ? this.selectedColor : this.normalColor);
    }
}
