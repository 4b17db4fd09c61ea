/*
 * Binds square background-pattern tiles sized to itemSize. Each tile gets its icon, download
 * state, selection dimming and border, and a pro badge. It also gets an ad badge shown only to
 * non-pro users, and a red point looked up under the "CutoutBG" key.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview;

import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.bravonex.pridavio.data.itembean.generic.PatternBgRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BillingHelper;
import unnamed.RedPointManager;

public class PatternBgAdapter extends XBaseAdapter<PatternBgRvItem> {

    /**
     * Side length in pixels for each tile, applied when holders are created and checked again on
     * each bind, so a new value reaches existing holders as they rebind.
     */
    public int itemSize;
    public final int selectedFilterColor;

    public PatternBgAdapter(ContextWrapper contextWrapper, int itemSize) {
        super(contextWrapper);
        this.itemSize = itemSize;
        selectedFilterColor = contextWrapper.getResources().getColor(R.color.black_77_alpha);
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_bg_pattern_layout;
    }

    @Override
    public final void convert(XBaseViewHolder helper, PatternBgRvItem item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Layout params are reassigned only when the size differs, so binds at the correct size do
        // not trigger a new layout pass.
        if (layoutParams.width != itemSize || layoutParams.height != itemSize) {
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            helper.itemView.setLayoutParams(layoutParams);
        }

        ViewGroup.LayoutParams layoutParams2 = helper.itemView.getLayoutParams();
        if (layoutParams2.width != itemSize) {
            layoutParams2.width = itemSize;
            layoutParams2.height = itemSize;
            helper.itemView.setLayoutParams(layoutParams2);
        }
        ItemDownloadView downloadView = helper.getView(R.id.download_view);
        downloadView.setLoadState(item.mLoadState);
        int position = helper.getAdapterPosition();
        boolean selected = mSelectedPosition == position;
        RoundedImageView imageView = helper.getView(R.id.img_icon);
        // The icon loads from mIconPath according to mLocalType, with shape_item_place as the
        // default drawable.
        AppUtils.loadImageWithDefault(item.mLocalType, item.mIconPath, R.drawable.shape_item_place, imageView);

        // The tint and border are set or cleared in both branches so recycled tiles drop earlier
        // selection styling.
        if (selected) {
            imageView.setColorFilter(selectedFilterColor);
            imageView.setBorderColor(mContext.getColor(R.color.item_select_border_color));
        } else {
            imageView.setColorFilter(null);
            imageView.setBorderColor(0);
        }
        helper.setGone(R.id.imgPro, item.isProType());
        // The ad badge requires an ad-type item and a user for whom BillingHelper reports not pro;
        // pro users never see it.
        helper.setGone(R.id.imgAd, item.isAdType() && !BillingHelper.getInstance(mContext).isPro());
        // Red point state is looked up for this item under the "CutoutBG" key through
        // RedPointManager.
        helper.setVisible(R.id.view_redpoint, RedPointManager.isShowRedPoint(item, "CutoutBG"));
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder xBaseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParams = xBaseViewHolder.itemView.getLayoutParams();
        layoutParams.height = layoutParams.width = itemSize;
        xBaseViewHolder.itemView.setLayoutParams(layoutParams);
        return xBaseViewHolder;
    }
}
