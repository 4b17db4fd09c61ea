/*
 * Shows gallery type tabs as text labels from GalleryTypeTabItem.getName. Each label is colored by
 * whether its adapter position equals mSelectedPosition. The constructor is protected and passes
 * null to the base as the context.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.GalleryTypeTabItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

public class GalleryTabAdapter extends XBaseAdapter<Object> {
    protected GalleryTabAdapter() {
        super(null);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_tab_gallery;
    }

    @Override
    public final void convert(XBaseViewHolder holder, Object item) {
        XBaseViewHolder xBaseViewHolder = holder;
        GalleryTypeTabItem galleryTabItem = (GalleryTypeTabItem) item;
        // Selection is read at bind time, so a new mSelectedPosition shows only after the affected
        // tabs are rebound.
        boolean isSelected = xBaseViewHolder.getAdapterPosition() == this.mSelectedPosition;
        xBaseViewHolder.setGone(R.id.tv_tab_name, true);
        xBaseViewHolder.setText(R.id.tv_tab_name, galleryTabItem.getName());
        xBaseViewHolder.setTextColor(R.id.tv_tab_name, this.mContext.getColor(isSelected ? R.color.tab_selected_color : R.color.tab_normal_color));
    }
}
