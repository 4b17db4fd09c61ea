/*
 * Binds frame thumbnails laid out in a row of fixed height, with each item's width set from its
 * own icon aspect ratio. Each bind also sets the download state, pro badge, red point, and
 * selection styling (a dark tint plus a border).
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.itembean.frame.FrameRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.CodedOutput;
import com.bumptech.glide.request.RequestOptions;

public class ImageFrameAdapter extends XBaseAdapter<FrameRvItem> {
    /**
     * Converted from a dimension resource and truncated to int; it is the height for both the row
     * and its icon.
     */
    public final int itemHeight = (int) mContext.getResources().getDimension(R.dimen.height_frame_item);
    public final int filterColor;

    public ImageFrameAdapter(ContextWrapper contextWrapper) {
        super(contextWrapper);
        this.filterColor = contextWrapper.getResources().getColor(R.color.black_77_alpha);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_frame;
    }

    @Override
    public final void convert(XBaseViewHolder helper, FrameRvItem item) {
        ItemDownloadView downloadView = helper.getView(R.id.download_view);
        RoundedImageView imageView = helper.getView(R.id.iv_icon);
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        layoutParams.height = itemHeight;
        // Width follows the frame's ratio, truncated: a 200 px height with mFrameIconRatio 0.75
        // gives 150 px.
        layoutParams.width = (int) (layoutParams.height * item.mFrameIconRatio);
        helper.itemView.setLayoutParams(layoutParams);

        // The icon is resized to exactly match the row so the image fills the computed box.
        ViewGroup.LayoutParams ivIconParams = imageView.getLayoutParams();
        ivIconParams.height = itemHeight;
        ivIconParams.width = layoutParams.width;
        imageView.setLayoutParams(ivIconParams);

        downloadView.setLoadState(item.mLoadState);
        int position = helper.getAdapterPosition();
        boolean selected = position == mSelectedPosition;
        helper.setVisible(R.id.iv_imagepro, item.isProType());
        // Same view as imageView, since both are looked up by R.id.iv_icon.
        RoundedImageView ivIcon = helper.getView(R.id.iv_icon);

        CodedOutput codedOutput = new CodedOutput((byte) 0, 3);

        codedOutput.requestOptions = new RequestOptions().placeholder(R.drawable.shape_item_place);
        AppUtils.loadImage(item.mLocalType, item.mIconPath, R.drawable.shape_item_place, ivIcon, codedOutput);

        // Both branches set the tint and border, so a recycled holder never keeps another item's
        // selection styling.
        if (selected) {
            imageView.setColorFilter(filterColor);
            helper.setBorderColor(R.id.iv_icon, mContext.getResources().getColor(R.color.item_select_border_color));
        } else {
            imageView.setColorFilter(null);
            helper.setBorderColor(R.id.iv_icon, 0);
        }
        helper.setVisible(R.id.view_redpoint, item.mShowRedPoint);
    }
}
