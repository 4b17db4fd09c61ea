/*
 * Binds face adjust options into fixed-width tiles whose name color, icon tint and alpha show
 * whether the item is enabled and whether it sits at mSelectedPosition. A red point, decided by
 * RedPointManager for the item and the string "faceAdjust", takes priority over the pro tag. A
 * separate point marks items that are both changed and enabled. The width is computed in the
 * constructor and forced onto each holder as it is created.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.faceadjust.FaceAdjustRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Analytics;
import unnamed.RedPointManager;
import unnamed.AppUtils4;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.ObjectsUtil;

public class FaceAdjustAdapter extends XBaseAdapter<FaceAdjustRvItem> {
    public final int itemWidth;
    public final int normalColor;
    public final int selectedColor;

    public FaceAdjustAdapter(ContextWrapper contextWrapper) {
        super(contextWrapper);
        // -1 means no option is selected at first.
        this.mSelectedPosition = -1;
        this.normalColor = contextWrapper.getResources().getColor(R.color.white);
        this.selectedColor = contextWrapper.getResources().getColor(R.color.colorAccent);
        // Truncating division: a 1080 px screen with a visible count of 5 gives 216 px per tile.
        this.itemWidth = (DensityUtils.getScreenWidth(this.mContext) / DensityUtils.getVisibleItemCount(contextWrapper, 5));
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_face_adjust_layout;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        XBaseViewHolder onCreateDefViewHolder = super.onCreateDefViewHolder(viewGroup, viewType);
        ViewGroup.LayoutParams layoutParams = onCreateDefViewHolder.itemView.getLayoutParams();
        // Overrides the layout's own width and relies on the item view already having layout
        // params.
        layoutParams.width = this.itemWidth;
        onCreateDefViewHolder.itemView.setLayoutParams(layoutParams);
        return onCreateDefViewHolder;
    }

    @Override
    public final void convert(XBaseViewHolder holder, FaceAdjustRvItem item) {
        XBaseViewHolder xBaseViewHolder = holder;
        FaceAdjustRvItem faceAdjustRvItem = item;
        int color;
        int adapterPosition = xBaseViewHolder.getAdapterPosition();
        // Defaults to 60 percent and is raised to full opacity only for enabled items.
        float alpha = 0.6f;
        if (!faceAdjustRvItem.mEnabled) {
            // Disabled items get opaque gray 0xFF888888 whatever the selection; enabled ones get
            // the accent color when selected, else white.
            color = -7829368;
        } else {
            color = this.mSelectedPosition == adapterPosition ? this.selectedColor : this.normalColor;
        }
        if (faceAdjustRvItem.mEnabled) {
            alpha = 1.0f;
        }
        // The whole row is reset to full opacity, so only the icon and name carry the fade.
        xBaseViewHolder.itemView.setAlpha(1.0f);
        xBaseViewHolder.setAlpha(R.id.adjust_item_icon, alpha);
        xBaseViewHolder.setAlpha(R.id.adjust_item_name, alpha);
        boolean showRedPoint = RedPointManager.isShowRedPoint(faceAdjustRvItem, "faceAdjust");
        xBaseViewHolder.setTextColor(R.id.adjust_item_name, color);
        // If the red point shows, the pro tag is hidden even for unlock type 2. Without a red
        // point, unlock type 2 shows the tag.
        xBaseViewHolder.setVisible(R.id.iv_pro_tag, !showRedPoint && faceAdjustRvItem.mUnlockType == 2);
        xBaseViewHolder.setVisible(R.id.view_redpoint, showRedPoint);
        // The name is passed through StringUtils.toTitleCase before display.
        xBaseViewHolder.setText(R.id.adjust_item_name, StringUtils.toTitleCase(faceAdjustRvItem.mItemName));
        if (!TextUtils.isEmpty(faceAdjustRvItem.mIconPath)) {
            xBaseViewHolder.setImageURI(R.id.adjust_item_icon, AppUtils4.drawableUri(this.mContext, faceAdjustRvItem.mIconPath));
            xBaseViewHolder.setImageTint(R.id.adjust_item_icon, color);
        } else {
            xBaseViewHolder.setImageResource(R.id.adjust_item_icon, R.drawable.shape_item_place);
            // The tint is applied in both branches, so the placeholder also takes the state color.
            xBaseViewHolder.setImageTint(R.id.adjust_item_icon, color);
        }
        // The point stays hidden for unchanged items and for disabled ones, even when they are
        // changed.
        if (!faceAdjustRvItem.mChanged || !faceAdjustRvItem.mEnabled) {
            xBaseViewHolder.setVisible(R.id.view_graypoint, false);
            return;
        }
        xBaseViewHolder.setVisible(R.id.view_graypoint, true);
        // A changed, enabled item gets the app-color point when selected and the white point
        // otherwise.
        xBaseViewHolder.setBackgroundResource(R.id.view_graypoint, xBaseViewHolder.getAdapterPosition() == this.mSelectedPosition ? R.drawable.bg_appcolorpoint : R.drawable.bg_whitepoint);
    }
}
