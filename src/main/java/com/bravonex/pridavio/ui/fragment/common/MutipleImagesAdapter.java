/*
 * Binds preview image beans into PhotoView pages. Vertical scrolling is disabled on the view, taps
 * on the image are forwarded as child clicks, and the image at getPath is decoded at the bean's
 * own size without animation, over a placeholder.
 */
package com.bravonex.pridavio.ui.fragment.common;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bravonex.pridavio.data.itembean.PreviewImageBean;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.photoview.PhotoView;

import lornenor.pictureeditor.photoeditor.R;

public class MutipleImagesAdapter extends XBaseAdapter<PreviewImageBean> {
    public MutipleImagesAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_mutiple_image;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, PreviewImageBean data) {
        XBaseViewHolder helper = baseViewHolder;
        PreviewImageBean item = data;
        PhotoView gdImage = helper.getView(R.id.imi_imageview);
        // This is set on every bind, so a recycled view cannot carry a different scroll setting
        // over from an earlier item.
        gdImage.setCanVerticalScroll(false);
        // Registering the image as a child click lets the adapter's child-click listener receive
        // taps on the zoomable view itself.
        helper.addOnClickListener(R.id.imi_imageview);
        // Loads from getPath. getImageSize() must be non-null, because its width and height are
        // passed to override.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPath())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.image_placeholder)
                .override(item.getImageSize().width, item.getImageSize().height)
                .into(gdImage);
    }
}
