/*
 * Shows gradient backgrounds as round thumbnails. Each item's getmSourceUrl() is treated as the
 * name of a drawable in the app's own package, resolved to a resource id and loaded with Glide. A
 * point view marks the item at the adapter's selected position.
 */
package com.bravonex.pridavio.ui.fragment.edit.text.timeEdit;

import android.content.ContextWrapper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.background.BgGradientItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.ObjectsUtil;

public class PatternTimeAdapter extends XBaseAdapter<BgGradientItem> {

    public PatternTimeAdapter(ContextWrapper context) {
        super(context);
        // Fails at construction if the base adapter left mContext null, since convert resolves
        // every resource through it.
        java.util.Objects.requireNonNull(mContext);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_time_gradient_round_layout;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, BgGradientItem data) {
        XBaseViewHolder helper = baseViewHolder;
        BgGradientItem item = data;
        int layoutPosition = helper.getAdapterPosition();
        boolean isSelected = layoutPosition == mSelectedPosition;

        RoundedImageView ivBgPhoto = helper.getView(R.id.gradientRoundView);
        Glide.with(ivBgPhoto.getContext())
                .load(mContext.getResources().getIdentifier(item.getmSourceUrl(), "drawable", mContext.getPackageName()))
                .into(ivBgPhoto);

        // The point is set on every bind, both selected and unselected, so a recycled holder does
        // not keep a mark from its previous item.
        helper.setSelected(R.id.viewPoint, isSelected);
    }
}
