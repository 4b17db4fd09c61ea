/*
 * Binds text preset beans into fixed-size cells. Each cell is forced to itemWidth by itemHeight
 * twice: once when its holder is created and again on every bind, so a recycled view whose size
 * changed returns to the adapter's size. Binding also marks the cell selected when its adapter
 * position equals the adapter's selected position, toggles the pro and ad badges, shows the bean's
 * load state and loads its icon over a placeholder.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.text;

import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.libtextsticker.data.BasePresetItem;
import com.bravonex.pridavio.data.itembean.text.BaseTextPresetBean;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.BillingHelper;

public class TextPresetAdapter<T extends BaseTextPresetBean<? extends BasePresetItem>> extends XBaseAdapter<T> {
    /**
     * Pixel sizes applied to every cell's layout params. Changing these fields only affects cells
     * that are created or bound afterwards.
     */
    public int itemWidth;
    public int itemHeight;

    public TextPresetAdapter(ContextWrapper context, int width, int height) {
        super(context);
        this.itemWidth = width;
        this.itemHeight = height;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder xBaseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        ViewGroup.LayoutParams layoutParam = xBaseViewHolder.itemView.getLayoutParams();
        layoutParam.width = itemWidth;
        layoutParam.height = itemHeight;
        xBaseViewHolder.itemView.setLayoutParams(layoutParam);
        return xBaseViewHolder;
    }

    @Override
    public final int getLayoutResId(int viewType) {
        return R.layout.item_text_preset_layout;
    }

    @Override
    public final void convert(XBaseViewHolder baseViewHolder, T data) {
        XBaseViewHolder helper = baseViewHolder;
        BaseTextPresetBean item = data;
        ViewGroup.LayoutParams layoutParam = helper.itemView.getLayoutParams();
        // The params are reassigned only when they differ, which avoids requesting a new layout on
        // every bind.
        if (layoutParam.width != itemWidth || layoutParam.height != itemHeight) {
            layoutParam.width = itemWidth;
            layoutParam.height = itemHeight;
            helper.itemView.setLayoutParams(layoutParam);
        }

        int layoutPosition = helper.getAdapterPosition();
        helper.itemView.setSelected(getSelectedPosition() == layoutPosition);

        helper.setGone(R.id.imgPro, item.isProType());
        // The condition passed here is true only for ad-typed presets while the billing helper
        // reports the user as not pro.
        helper.setGone(R.id.imgAd, item.isAdType() && !BillingHelper.getInstance(mContext).isPro());

        ItemDownloadView downloadView = helper.getView(R.id.download_view);
        downloadView.setLoadState(item.mLoadState);
        RoundedImageView ixImage = helper.getView(R.id.img_icon);
        // The 4 dp corner radius is converted to pixels against the adapter's context on each
        // bind.
        ixImage.setCornerRadius(DensityUtils.dpToPx(mContext, 4.0f));
        AppUtils.loadImageWithDefault(1, item.mIconPath,
                R.drawable.shape_item_place, ixImage);
    }
}
