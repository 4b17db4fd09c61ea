/*
 * Lists selected images. Each EditableSticker's name is loaded as a Glide bitmap, centre-cropped
 * over a placeholder, and the delete icon is registered as a child click so the owner's listener
 * can react to it. Any Throwable raised while binding is passed to Analytics instead of
 * propagating.
 */
package com.bravonex.pridavio.ui.adapter.viewpage;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Analytics;
import unnamed.EditableSticker;

public class CollagePipImageSelectedAdapter extends XBaseAdapter<EditableSticker>{
    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_collage_image_selected;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, EditableSticker data) {
        XBaseViewHolder helper = baseViewHolder;
        EditableSticker item = data;
        try {
            ImageView ivSelectedImage = (ImageView) helper.getView(R.id.iv_selectd_image);
            // RESOURCE caching stores the decoded, transformed bitmap on disk, so binding the same
            // name again reuses the cropped result.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.name)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.image_placeholder)
                    .into(ivSelectedImage);

            // Registering the delete icon as a child click routes taps on it to the adapter's
            // child-click listener rather than the row's item click.
            helper.addOnClickListener(R.id.iv_delete);
        } catch (Throwable th) {
            Analytics.recordException(th, null, "");
        }
    }

    protected CollagePipImageSelectedAdapter() {
        super(null);
    }
}
