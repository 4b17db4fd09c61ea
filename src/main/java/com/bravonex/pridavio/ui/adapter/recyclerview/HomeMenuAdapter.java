/*
 * Binds home menu tiles from HomeMenuRecycleViewItem in one of three looks, chosen by the item's
 * URLs. An empty mIconUrl shows the "more" container on a ripple background. Otherwise the rounded
 * image shows either the local placeholder resource or a cloud icon loaded through
 * AppUtils.loadImage. mItemWidth and mItemHeight are read only in onCreateDefViewHolder, so they
 * must be set before the first holder is created; otherwise every tile gets their int default of
 * 0.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.home.HomeMenuRecycleViewItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.CodedOutput;
import unnamed.ImageEditorHolder;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;

public class HomeMenuAdapter extends XBaseAdapter<Object> {
    public int mItemWidth;
    public int mItemHeight;

    public HomeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_home_menu_rvitem;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder holder = baseViewHolder;

        HomeMenuRecycleViewItem item = (HomeMenuRecycleViewItem) o;
        View itemContainer = holder.getView(R.id.item_container);
        RoundedImageView imageView = holder.getView(R.id.blur_round_image_view);

        ConstraintLayout layout = holder.getView(R.id.home_more_container);
        View view =holder.getView(R.id.placeholder);
        if (TextUtils.isEmpty(item.mIconUrl)){
            // Clears any Glide load from an earlier binding so it can't fill the now-hidden image
            // later.
            Glide.with(imageView).clear(imageView);
            view.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            itemContainer.setBackgroundResource(R.drawable.bg_ripple_33white_r8);
        } else {
            // Resource 0 removes the ripple background left by a previous "more" binding.
            itemContainer.setBackgroundResource(0);
            imageView.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);


            if(TextUtils.isEmpty(item.mCloudIconUrl)) {
                // Cleared before setting a local resource, so a late cloud load for the previous
                // item can't replace the placeholder.
                Glide.with(imageView).clear(imageView);

                imageView.setImageResource(item.mPlaceHolder);
                view.setVisibility(View.GONE);
            } else {
                // This view is shown and handed to ImageEditorHolder as the frame listener for
                // this load.
                view.setVisibility(View.VISIBLE);

                // The Glide signature is the URL plus mMd5, so a new checksum for the same URL
                // makes a new cache key, e.g. "icon.png" with "ab12" keys as "icon.pngab12".
                String url = item.mCloudIconUrl + item.mMd5;
                CodedOutput options = new CodedOutput((byte)0, 3);
                options.requestOptions = new RequestOptions().
                        signature(new ObjectKey(url));
                options.frameListener = new ImageEditorHolder(26, view);

                // The URL is passed without the md5 suffix, which only goes into the signature.
                AppUtils.loadImage(item.mLocalType, item.mCloudIconUrl, item.mPlaceHolder, imageView, options);
            }
        }

    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = mItemWidth;
        layoutParams.height = mItemHeight;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }
}
