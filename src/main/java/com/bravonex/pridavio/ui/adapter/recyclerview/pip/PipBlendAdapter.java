/*
 * Binds the blend-mode cells for picture-in-picture. Each item supplies its padding, a name
 * resource that is localized and title-cased, first and last flags for corner rounding, and a
 * thumbnail path. The selection starts at position 0 and is matched against each holder's adapter
 * position. useDivider is computed once from whether the interface language is right-to-left, and
 * it is passed into the corner rounding.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.pip;

import android.content.ContextWrapper;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.PipBlendBean;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.NormalItemCustomView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.AppUtils4;
import unnamed.StringUtils;

public class PipBlendAdapter extends XBaseAdapter<Object> {

    public final boolean useDivider;

    public PipBlendAdapter(ContextWrapper context) {
        super(context);
        // Position 0 is selected until the caller changes mSelectedPosition.
        mSelectedPosition = 0;
        // Read once at construction, so a later language change does not affect this instance.
        useDivider = AppUtils4.isRtlLanguage();
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_pip_blend;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder viewHolder = baseViewHolder;
        // Every list entry must be a PipBlendBean, or this cast throws ClassCastException.
        PipBlendBean item = (PipBlendBean) o;

        int position = viewHolder.getAdapterPosition();
        // Padding differs per item, so it is applied on every bind rather than once when the
        // holder is created.
        viewHolder.setPaddingRelative(R.id.itemContent, item.mPadding);
        boolean isSelected = (mSelectedPosition == position);

        NormalItemCustomView itemCustomView = viewHolder.getView(R.id.filterView);
        ImageView thumbnailImageView = itemCustomView.getThumbImageView();
        String name = StringUtils.localize(mContext, item.getNameId());
        itemCustomView.isSelected = isSelected;
        itemCustomView.showSelectedIcon = true;
        itemCustomView.setNameText(StringUtils.toTitleCase(name));
        itemCustomView.applyCornerRadius(item.mIsFirstItem, item.mIsLastItem, useDivider);

        AppUtils.loadImageWithDefault(item.mLocalType, item.mIconPath, R.drawable.shape_item_place, thumbnailImageView);
    }
}
