/*
 * Binds doodle brush cells. Each cell holds a square image of itemSize plus the view's padding, a
 * download-state indicator, a pro marker, a small overlay icon and a red dot. Selection is read
 * from mSelectedPosition and shown as a border on the image and a white tint on the small icon.
 * Thumbnails load through AppUtils.loadImage with a placeholder and a 320 by 320 option.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.doodle;

import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravonex.pridavio.data.itembean.DoodlePaintBean;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.CodedOutput;

public class DoodleAdapter extends XBaseAdapter<Object> {
    public final int itemSize;

    public DoodleAdapter(ContextWrapper context, int itemSize) {
        super(context);
        context.getResources().getColor(R.color.black_77_alpha);
        this.itemSize = itemSize;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_doodle;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, Object o) {
        XBaseViewHolder viewHolder = baseViewHolder;
        // Every list entry must be a DoodlePaintBean, or this cast throws ClassCastException.
        DoodlePaintBean item = (DoodlePaintBean) o;

        ItemDownloadView downloadView = viewHolder.getView(R.id.downloadView);
        // The load state is pushed on every bind, so a recycled cell does not show another item's
        // progress.
        downloadView.setLoadState(item.mLoadState);

        int position = viewHolder.getAdapterPosition();
        boolean isSelected = mSelectedPosition == position;

        RoundedImageView imageView = viewHolder.getView(R.id.cutout_outline_image_view);
        if(isSelected) {
            imageView.setBorderColor(mContext.getColor(R.color.item_select_border_color));
        } else {
            // Colour 0 is fully transparent, so unselected cells show no visible border.
            imageView.setBorderColor(0);
        }

        viewHolder.setGone(R.id.imgPro, item.isProType());

        String smallIcon = item.smallIcon;
        int smallResourceId = 0;
        int bgResId = 0;
        // A null smallIcon leaves both ids at 0, which clears the image and the background left
        // over from a recycled cell.
        if (null != smallIcon) {
            smallResourceId = mContext.getResources().getIdentifier(smallIcon,
                "drawable", mContext.getPackageName());
            // Group items show the icon as image, others as background
            if (!item.mIsGroup) {
                // For a non-group item the resolved id moves to the background and the image is
                // cleared, so only one of the two ever holds the icon.
                bgResId = smallResourceId;
                smallResourceId = 0;
            }
        }
        viewHolder.setImageResource(R.id.imgSmall, smallResourceId);
        viewHolder.setBackgroundResource(R.id.imgSmall, bgResId);
        // Unselected icons use white at alpha 0x4D (77 of 255, about 30%), and selected ones use
        // opaque white.
        viewHolder.setImageTint(R.id.imgSmall, isSelected ? Color.WHITE : Color.parseColor("#4DFFFFFF"));
        viewHolder.setVisible(R.id.view_redpoint, item.mShowRedPoint);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Options object handed to loadImage, asking for a 320 by 320 image.
        CodedOutput opt = new CodedOutput((byte) 0, 3);
        opt.width = 320;
        opt.height = 320;
        AppUtils.loadImage(item.mLocalType, item.mIconPath, R.drawable.shape_item_place, imageView, opt);
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        View v = viewHolder.itemView;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Padding is added on top of itemSize so the content area stays itemSize. For example,
        // itemSize 100 with 8 px padding on each side gives a 116 px wide cell.
        lp.width = v.getPaddingStart() + v.getPaddingEnd() + itemSize;
        lp.height = v.getPaddingTop() + v.getPaddingBottom() + itemSize;
        viewHolder.itemView.setLayoutParams(lp);
        return viewHolder;
    }

}
