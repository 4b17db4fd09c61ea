/*
 * Binds color picker entries of three kinds: solid color, picture and icon. Each kind has a
 * vertical and a horizontal layout, and the orientation is chosen once at construction. Entries
 * whose mColorItemType is -1 stay in the list but are made invisible, so they keep their space.
 * The entry whose adapter position equals selectedPosition marks its circle and point view for the
 * color and picture kinds. Icon entries may also show a darkened background image loaded with
 * Glide.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bravonex.pridavio.data.itembean.generic.ColorRvItem;
import com.bravonex.pridavio.ui.adapter.base.BaseMultiItemAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.normal.ColorCircleView;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;


public class ColorAdapter extends BaseMultiItemAdapter<ColorRvItem, XBaseViewHolder> {
    /**
     * Fixes which layout set addItemTypes registers; being final, the orientation cannot change
     * after construction.
     */
    public final boolean vertical;

    public ColorAdapter(boolean vertical) {
        super(new ArrayList());
        this.vertical = vertical;
        // Must run after vertical is assigned, because it reads that flag.
        addItemTypes();
    }

    /**
     * Maps each of the three item types to one layout for the current orientation; an item's
     * getItemType then picks which layout is inflated.
     */
    public final void addItemTypes() {
        addItemType(ColorRvItem.MultiItemType_Color, this.vertical ? R.layout.item_color_default_vertical : R.layout.item_color_default_horizontal);
        addItemType(ColorRvItem.MultiItemType_Pic, this.vertical ? R.layout.item_color_pic_vertical : R.layout.item_color_pic_horizontal);
        addItemType(ColorRvItem.MultiItemType_Icon, this.vertical ? R.layout.item_color_icon_vertical : R.layout.item_color_icon_horizontal);
    }

    @Override
    public final void convert(XBaseViewHolder xBaseViewHolder, ColorRvItem colorRvItem) {
        boolean isSelected = xBaseViewHolder.getAdapterPosition() == this.selectedPosition;
        // Placeholder items keep their space but stay hidden.
        if (colorRvItem.mColorItemType == -1) {
            xBaseViewHolder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Reset explicitly, because a reused holder may have been hidden earlier by a placeholder
        // entry.
        xBaseViewHolder.itemView.setVisibility(View.VISIBLE);
        if (colorRvItem.getItemType() == ColorRvItem.MultiItemType_Color) {
            ColorCircleView colorCircleView = (ColorCircleView) xBaseViewHolder.getView(R.id.CircleView);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a hex value of the wrong length.
            colorCircleView.setColor(Color.parseColor(colorRvItem.mColor));
            colorCircleView.setSelected(isSelected);
            // The fully transparent entry is shown but not clickable. Every other color re-enables
            // clicking, since holders are reused.
            if ("#00000000".equals(colorRvItem.mColor)) {
                xBaseViewHolder.itemView.setClickable(false);
            } else {
                xBaseViewHolder.itemView.setClickable(true);
            }
            xBaseViewHolder.setSelected(R.id.viewPoint, isSelected);
        } else if (colorRvItem.getItemType() == ColorRvItem.MultiItemType_Pic) {
            xBaseViewHolder.setImageResource(R.id.CircleView, colorRvItem.mResouceId);
            xBaseViewHolder.setSelected(R.id.viewPoint, isSelected);
        } else if (colorRvItem.getItemType() == ColorRvItem.MultiItemType_Icon) {
            xBaseViewHolder.setImageResource(R.id.iv_icon, colorRvItem.mResouceId);
            xBaseViewHolder.setBackgroundResource(R.id.iv_icon, R.drawable.bg_colorview_icon);
            ImageView imageView = (ImageView) xBaseViewHolder.getView(R.id.iv_bitmap);
            if (!TextUtils.isEmpty(colorRvItem.mBgPath)) {
                imageView.setVisibility(View.VISIBLE);
                // 1711276032 is 0x66000000, black at alpha 0x66 (about 40 percent), laid over the
                // background image.
                imageView.setColorFilter(1711276032);
                Glide.with(this.mContext).load(colorRvItem.mBgPath).centerCrop().into(imageView);
                // Returning here skips the GONE below, so the image stays visible.
                return;
            }
            // With no background path, the image view is removed from layout.
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes a null list to the base and uses the horizontal layouts.
     */
    public ColorAdapter() {
        super(null);
        vertical = false;
        addItemTypes();
    }
}
