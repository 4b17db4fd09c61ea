/*
 * Binds collage layout thumbnails, loading each icon as a drawable URI and tinting it white when
 * its position equals mSelectedPosition and gray otherwise. Selection starts at 0, so the first
 * layout is highlighted before any choice is made. Items are cast to CollageLayoutRvItem, which
 * also supplies the pro check for the badge view.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.collage.CollageLayoutRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils4;

public class CollageLayoutAdapter2 extends XBaseAdapter<Object> {
    /**
     * Field initializers run after the super constructor returns, so this reads mContext as
     * XBaseAdapter's constructor left it.
     */
    public final int normalColor = this.mContext.getColor(R.color.normal_gray_9b);
    public final int selectedColor = -1;

    public CollageLayoutAdapter2(Context context) {
        super(context);
        // Starting at 0 makes the first thumbnail render as selected.
        this.mSelectedPosition = 0;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_collage_templates_layout;
    }

    @Override
    public final void convert(XBaseViewHolder holder, Object item) {
        XBaseViewHolder xBaseViewHolder = holder;
        CollageLayoutRvItem collageLayoutRvItem = (CollageLayoutRvItem) item;
        int adapterPosition = xBaseViewHolder.getAdapterPosition();
        Uri drawableUri = AppUtils4.drawableUri(this.mContext, collageLayoutRvItem.mIconPath);
        ImageView imageView = (ImageView) xBaseViewHolder.getView(R.id.collageTemplateImageView);
        imageView.setImageURI(drawableUri);
        // ImageView.setColorFilter with a color uses SRC_ATOP, recoloring the icon's visible
        // pixels; -1 is opaque white.
        imageView.setColorFilter(this.mSelectedPosition == adapterPosition ? this.selectedColor : this.normalColor);
        xBaseViewHolder.setGone(R.id.imgPro, collageLayoutRvItem.isProType());
    }
}
