/*
 * Binds sticker items into fixed-height grid cells. Each cell shows the item's download state, an
 * icon loaded from its icon path and a rounded background in the item's colour. The public fields
 * dimmed, itemHeight and cornerRadius are read only at bind or creation time, so the owner sets
 * them before the list appears or rebinds the rows after a change.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.sticker;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.bravonex.pridavio.data.itembean.sticker.StickerRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.RoundedCornerDrawable;

public class NormalStickerAdapter extends XBaseAdapter<StickerRvItem> {
    public boolean dimmed;
    public int itemHeight;
    public int cornerRadius;

    public NormalStickerAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convert(XBaseViewHolder helper, StickerRvItem item) {
        ((ItemDownloadView)helper.getView(R.id.download_view)).setLoadState(item.mLoadState);

        ImageView imageView = helper.getView(R.id.iv_icon);
        // When dimmed is set, every icon is drawn at half opacity; the alpha is reset on each
        // bind, so recycled views do not keep an old value.
        imageView.setAlpha(dimmed ? 0.5f:1.0f);
        @ColorInt int bgColor = item.mBgColor;
        @ColorInt int defaultColor = 0x33000000;
        // The rounded background is configured here and applied to the icon view
        RoundedCornerDrawable background = new RoundedCornerDrawable(bgColor != Color.TRANSPARENT ? bgColor : defaultColor);
        float radius = cornerRadius;
        background.setCornerRadii(radius, radius, radius, radius);
        imageView.setBackground(background);

        try {
            AppUtils.loadImageSimple(item.mLocalType, item.mIconPath, imageView);
        } catch (Exception e) {
            // image loading failures are ignored
        }
    }

    @Override
    public final int getLayoutResId(int viewtype) {
        return R.layout.item_sticker;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // 根据itemHeight修改LayoutParams
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // itemHeight is applied only when a holder is created, so changing it later affects new
        // holders only.
        layoutParams.height = itemHeight;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }
}
