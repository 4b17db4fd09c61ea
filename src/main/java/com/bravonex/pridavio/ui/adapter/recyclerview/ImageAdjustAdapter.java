/*
 * Binds adjustment tools from AdjustRvItem into fixed-width cells, showing the entry at
 * mSelectedPosition in the accent color and every other entry in white. The constructor sets the
 * starting selection and computes the cell width, which onCreateDefViewHolder applies. convert
 * sets the name, colors, icon, AI and pro badges, the change dot and the disabled look. It works
 * from the item and the holder's adapter position. The disabled styling runs last, so its gray
 * overrides the selection colors.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.adjust.AdjustRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils4;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.ObjectsUtil;

public class ImageAdjustAdapter extends XBaseAdapter<Object> {
    public final int mUnselectedColor;
    public final int mSelectedColor;
    public final int mItemWidth;

    public ImageAdjustAdapter(ContextWrapper context, int selectedPosition) {
        super(context);
        mSelectedPosition = selectedPosition;
        mUnselectedColor = context.getResources().getColor(R.color.white);
        mSelectedColor = context.getResources().getColor(R.color.colorAccent);

        // Integer division: a 1080 px screen and a count of 5 give 216 px per cell, and any
        // remainder pixels are dropped.
        mItemWidth = (DensityUtils.getScreenWidth(mContext) / DensityUtils.getVisibleItemCount(context, 5));
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_adjust_layout;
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
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder holder = baseViewHolder;

        AdjustRvItem item = (AdjustRvItem) o;

        // Type 18 shows its name string unchanged; every other type is title-cased.
        if(item.mAdjustType == 18) {
            holder.setText(R.id.adjust_item_name, mContext.getString(item.mNameId));
        } else {
            holder.setText(R.id.adjust_item_name, StringUtils.toTitleCase(mContext.getString(item.mNameId)));
        }

        // Read at bind time; the text color, icon choice and change dot below all compare this
        // position to mSelectedPosition.
        int adapterPosition = holder.getAdapterPosition();
        holder.setTextColor(R.id.adjust_item_name,
                mSelectedPosition == adapterPosition ? mSelectedColor : mUnselectedColor);

        holder.setVisible(R.id.imgAi, item.mShowAi);
        holder.setVisible(R.id.imgPro, item.mShowPro);

        boolean isRtl = AppUtils4.isRtlLanguage();

        // The sign flips for right-to-left languages so the 4.5 dp badge offset is mirrored.
        float translationX = isRtl ? -4.5f : 4.5f;
        holder.getView(R.id.imgAi).setTranslationX(DensityUtils.dpToPx(mContext, translationX));

        // Items with a selected icon (nonzero id) swap drawables; items with id 0 keep one icon
        // and are tinted by selection instead.
        if (item.mSelectedIconId != 0) {
            holder.setImageResource(R.id.adjust_item_icon, adapterPosition != mSelectedPosition ?
                    item.mIconId : item.mSelectedIconId);
        } else {
            holder.setImageResource(R.id.adjust_item_icon, item.mIconId);
            holder.setImageTint(R.id.adjust_item_icon, mSelectedPosition == adapterPosition ?
                    mSelectedColor : mUnselectedColor);
        }

        // The dot marks a changed item, drawn in the accent drawable when the item is also
        // selected.
        if (item.mChanged) {
            holder.setVisible(R.id.view_graypoint, true);
            holder.setBackgroundResource(R.id.view_graypoint,
                            holder.getAdapterPosition() == mSelectedPosition ?
                            R.drawable.bg_appcolorpoint : R.drawable.bg_whitepoint);
        }else {
            holder.setVisible(R.id.view_graypoint, false);
        }

        // Runs after the selection styling, so a disabled item turns gray even when selected.
        // Enabled items need no reset here because their tint and text color were already set
        // above.
        if (!item.mEnable) {
            int disAbleTextColor = mContext.getColor(R.color.white_66_alpha);
            holder.setImageTint(R.id.adjust_item_icon, disAbleTextColor);
            holder.setTextColor(R.id.adjust_item_name, disAbleTextColor);
            holder.setImageResource(R.id.imgAi, R.drawable.ic_ai_gray);
        }else {
            holder.setImageResource(R.id.imgAi, R.drawable.ic_ai);
        }

    }
}
