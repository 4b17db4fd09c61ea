/*
 * Binds each picked collage entry to one thumbnail row that has a delete button. convert chooses
 * an image path from the item's runtime type and loads it into the row's image with Glide. Taps on
 * the delete button go to the adapter's item-child click listener through
 * XBaseViewHolder.addOnClickListener. Any failure while binding is reported to Analytics instead
 * of being thrown.
 */
package com.bravonex.pridavio.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.BaseItem;
import unnamed.ConsumeLongClickListener;
import unnamed.EditableSticker;
import unnamed.Analytics;
import unnamed.GridImageItem;

public class CollageImageSelectedAdapter<E extends BaseItem> extends XBaseAdapter<Object> {

    public CollageImageSelectedAdapter(Context context) {
        super(context);
    }

    /**
     * Every position gets the same layout, so the list has a single row type.
     */
    @Override
    public final int getLayoutResId(int position) {
        return R.layout.item_collage_image_selected;
    }

    @Override
    public final void convert(XBaseViewHolder holder, Object item) {
        XBaseViewHolder helper = holder;
        // Items arrive as Object, and this cast is unchecked; the instanceof tests below pick the
        // path, so an item of any other type keeps the path set just below.
        E collageItem = (E) item;
        try {
            String imagePath = "";
            if (collageItem instanceof GridImageItem) {
                imagePath = ((GridImageItem) collageItem).imagePath;
            } else if (collageItem instanceof EditableSticker) {
                imagePath = ((EditableSticker) collageItem).name;
            }
            ImageView imageView = helper.getView(R.id.iv_selectd_image);
            // The image is loaded as a bitmap cropped to fill the view, and
            // DiskCacheStrategy.RESOURCE caches the decoded, transformed result rather than the
            // source; the placeholder shows until the load finishes.
            Glide.with(mContext).asBitmap().load(imagePath).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.image_placeholder)
                    .into(imageView);
            helper.addOnClickListener(R.id.iv_delete);
            // Long presses on the delete button go to a ConsumeLongClickListener, and haptic
            // feedback for that button is turned off.
            helper.getView(R.id.iv_delete).setOnLongClickListener(new ConsumeLongClickListener());
            helper.getView(R.id.iv_delete).setHapticFeedbackEnabled(false);
        } catch (Throwable e) {
            Analytics.recordException(e, null, "");
        }
    }
}
