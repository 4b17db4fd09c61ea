/*
 * Binds body adjust items into fixed-width tiles whose icon tint, text color and alpha show three
 * states. Invalid items are gray and faded, the item at mSelectedPosition uses the accent color,
 * and all others are white. A small point marks items that are both changed and valid, with a
 * different background when that item is selected. The width is computed once in the constructor
 * and forced onto each new holder. Because colors are derived from mSelectedPosition at bind time,
 * a selection change shows only after the affected rows are rebound.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.tools.BodyAdjustRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils4;
import unnamed.DensityUtils;
import unnamed.ObjectsUtil;

public class BodyAdjustItemAdapter extends XBaseAdapter<BodyAdjustRvItem> {
    /**
     * As an ARGB int this is 0xFF888888, an opaque mid gray.
     */
    public final int disabledColor = -7829368;
    public final int itemWidth;
    public final int normalColor;
    public final int selectedColor;

    public BodyAdjustItemAdapter(ContextWrapper contextWrapper) {
        super(contextWrapper);
        // -1 means no item is selected at first.
        this.mSelectedPosition = -1;
        this.normalColor = contextWrapper.getResources().getColor(R.color.white);
        this.selectedColor = contextWrapper.getResources().getColor(R.color.colorAccent);
        // Same truncating formula as the group adapter: 1080 px over a count of 5 gives 216 px.
        this.itemWidth = (DensityUtils.getScreenWidth(this.mContext) / DensityUtils.getVisibleItemCount(contextWrapper, 5));
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_aibeauty_layout;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        XBaseViewHolder onCreateDefViewHolder = super.onCreateDefViewHolder(viewGroup, viewType);
        ViewGroup.LayoutParams layoutParams = onCreateDefViewHolder.itemView.getLayoutParams();
        layoutParams.width = this.itemWidth;
        onCreateDefViewHolder.itemView.setLayoutParams(layoutParams);
        return onCreateDefViewHolder;
    }

    @Override
    public final void convert(XBaseViewHolder holder, BodyAdjustRvItem item) {
        XBaseViewHolder xBaseViewHolder = holder;
        BodyAdjustRvItem bodyAdjustRvItem = item;
        // Captured once for the color choice; the point background below reads the position again.
        int adapterPosition = xBaseViewHolder.getAdapterPosition();
        xBaseViewHolder.setText(R.id.adjust_item_name, bodyAdjustRvItem.mItemName);
        if (!TextUtils.isEmpty(bodyAdjustRvItem.mIconPath)) {
            xBaseViewHolder.setImageURI(R.id.adjust_item_icon, AppUtils4.drawableUri(this.mContext, bodyAdjustRvItem.mIconPath));
        } else {
            xBaseViewHolder.setImageResource(R.id.adjust_item_icon, R.drawable.shape_item_place);
        }
        // The pro tag depends only on unlock type 2, not on validity or selection.
        xBaseViewHolder.setVisible(R.id.iv_pro_tag, bodyAdjustRvItem.mUnlockType == 2);
        // Validity wins over selection. An invalid item at the selected position is gray, a valid
        // selected item gets the accent color, and a valid unselected one is white.
        int color = !bodyAdjustRvItem.mValid ? this.disabledColor : this.mSelectedPosition == adapterPosition ? this.selectedColor : this.normalColor;
        // Invalid items fade both icon and name to 60 percent.
        float alpha = !bodyAdjustRvItem.mValid ? 0.6f : 1.0f;
        xBaseViewHolder.setImageTint(R.id.adjust_item_icon, color);
        xBaseViewHolder.setAlpha(R.id.adjust_item_icon, alpha);
        xBaseViewHolder.setAlpha(R.id.adjust_item_name, alpha);
        xBaseViewHolder.setTextColor(R.id.adjust_item_name, color);
        // The point stays hidden for unchanged items and for invalid ones, even when they are
        // changed.
        if (!bodyAdjustRvItem.mChanged || !bodyAdjustRvItem.mValid) {
            xBaseViewHolder.setVisible(R.id.view_graypoint, false);
            return;
        }
        xBaseViewHolder.setVisible(R.id.view_graypoint, true);
        // A changed, valid item gets the app-color point when selected and the white point
        // otherwise.
        xBaseViewHolder.setBackgroundResource(R.id.view_graypoint, xBaseViewHolder.getAdapterPosition() == this.mSelectedPosition ? R.drawable.bg_appcolorpoint : R.drawable.bg_whitepoint);
    }
}
