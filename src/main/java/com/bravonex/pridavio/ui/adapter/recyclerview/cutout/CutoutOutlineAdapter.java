/*
 * Shows outline choices as square cells of itemSize pixels each. onCreateDefViewHolder sizes each
 * new cell, and convert checks the size again on every bind, because itemSize is a public,
 * non-final field and a holder made before it changed would otherwise keep the old size. convert
 * compares the holder's adapter position with the base adapter's mSelectedPosition to dim the
 * chosen cell with maskColor and show a check icon. It then loads the item's icon through Glide,
 * choosing the scaling from the item's stroke type.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.cutout;

import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.cutout.CutoutOutlineItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import com.bumptech.glide.RequestBuilder;

public class CutoutOutlineAdapter extends XBaseAdapter<Object> {
    /**
     * Resolved once in the constructor and reused as the colour filter for the selected cell.
     */
    public final int maskColor;

    public int itemSize;

    public CutoutOutlineAdapter(ContextWrapper context, int itemSize) {
        super(context);
        maskColor = context.getResources().getColor(R.color.black_77_alpha);
        this.itemSize = itemSize;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_cutout_outline;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder viewHolder = baseViewHolder;
        // Every list entry must be a CutoutOutlineItem, or this cast throws ClassCastException.
        CutoutOutlineItem item = (CutoutOutlineItem)o;

        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // The params are rewritten only when they differ, so most binds skip setLayoutParams and
        // its layout request. For example, with itemSize 120 and a cell already 120 by 120,
        // nothing is changed.
        if (layoutParams.width != itemSize || layoutParams.height != itemSize) {
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            viewHolder.itemView.setLayoutParams(layoutParams);
        }

        int position = viewHolder.getAdapterPosition();
        boolean isSelected = mSelectedPosition == position;
        RoundedImageView imageView = viewHolder.getView(R.id.cutout_outline_image_view);
        AppCompatImageView select_icon_IV = viewHolder.getView(R.id.iv_selected);
        // The first item never shows the selection mask
        if (isSelected && position != 0) {
            // Both branches set the filter and the icon, because a recycled holder would otherwise
            // keep the mask and icon of a cell that was selected earlier.
            imageView.setColorFilter(maskColor);
            select_icon_IV.setVisibility(View.VISIBLE);
        } else {
            imageView.setColorFilter(null);
            select_icon_IV.setVisibility(View.GONE);
        }

        // A nonzero stroke type fills the square (CENTER_CROP plus Glide centerCrop). Zero shows
        // the icon centred and uncropped, shrunk by centerInside only if it does not fit.
        if (item.mStrokeType != 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RequestBuilder<?> request = Glide.with(imageView).load(item.mIconId);
            request.centerCrop().into(imageView);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            RequestBuilder<?> request = Glide.with(imageView).load(item.mIconId);
            request.centerInside().into(imageView);
        }
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The new cell is sized to itemSize at once, so the first convert usually finds the params
        // already matching.
        XBaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        lp.width = itemSize;
        lp.height = itemSize;
        viewHolder.itemView.setLayoutParams(lp);
        return viewHolder;
    }
}
