/*
 * Binds AI beauty options from AiBeautyRvItem into cells whose width is the screen width divided
 * by DensityUtils.getVisibleItemCount(context, 5). convert colors the name and icon by selection,
 * then lets mAiBeautyType decide the icon and badges. Type 0 swaps between retouch on and off
 * icons and hides the dot and pro tag; other types show a change dot and a pro tag. mLoadState 1
 * shows an indeterminate progress bar.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.AiBeautyRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.DensityUtils;
import unnamed.ObjectsUtil;

public class ImageAibeautyAdapter extends XBaseAdapter<AiBeautyRvItem> {
    public final int mUnselectedColor;
    public final int mSelectedColor;
    public final int mItemWidth;

    public ImageAibeautyAdapter(ContextWrapper context) {
        super(context);
        // -1 matches no adapter position, so every item binds as unselected until
        // mSelectedPosition changes.
        mSelectedPosition = -1;
        mUnselectedColor = context.getResources().getColor(R.color.white);
        mSelectedColor = context.getResources().getColor(R.color.colorAccent);

        mItemWidth = (DensityUtils.getScreenWidth(mContext) / DensityUtils.getVisibleItemCount(context, 5));
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_aibeauty_layout;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = mItemWidth;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, AiBeautyRvItem o) {
        XBaseViewHolder holder = baseViewHolder;

        AiBeautyRvItem item = o;

        int selectPosition = holder.getAdapterPosition();
        // The same comparison drives the text color, the icon tint and the change dot's drawable.
        boolean selected = mSelectedPosition == selectPosition;
        holder.setTextColor(R.id.adjust_item_name,
                selected ? mSelectedColor : mUnselectedColor)
                .setText(R.id.adjust_item_name, item.mNameId)
                .setImageResource(R.id.adjust_item_icon, item.mIconId);
        holder.setImageTint(R.id.adjust_item_icon, mSelectedPosition == selectPosition ?
                mSelectedColor : mUnselectedColor);

        int effectType = item.mAiBeautyType;
        boolean effectChanged = item.mChanged;
        // For type 0 the icon set above is replaced by the on or off drawable according to
        // mChanged.
        if (effectType == 0) {
            holder.setImageResource(R.id.adjust_item_icon, effectChanged ?
                    R.drawable.icon_retouch_on : R.drawable.icon_retouch_off);
            holder.setVisible(R.id.view_graypoint, false);
            holder.setVisible(R.id.iv_pro_tag, false);
        }else {
            // Changed items show the dot, in the accent drawable when also selected, in white
            // otherwise.
            if (effectChanged) {
                holder.setVisible(R.id.view_graypoint, true);
                holder.setBackgroundResource(R.id.view_graypoint,
                        holder.getAdapterPosition() == mSelectedPosition ?
                                R.drawable.bg_appcolorpoint : R.drawable.bg_whitepoint);
            } else {
                holder.setVisible(R.id.view_graypoint, false);
            }
            // The pro tag shows only for unlock type 2.
            holder.setVisible(R.id.iv_pro_tag, item.mUnlockType == 2);
        }

        ProgressBar progressBar = holder.getView(R.id.download_view);
        // Only state 1 shows the spinner; every other state hides it and turns off indeterminate
        // mode, so a recycled view doesn't keep spinning.
        if (item.mLoadState == 1) {
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(View.VISIBLE);
        }else {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
        }

    }
}
