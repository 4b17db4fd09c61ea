/*
 * Binds the font picker. Position 0 holding the item with id "Import" shows an import button,
 * local-type 2 items show their name in their own font, and all other items show a preview image
 * with a download state. Cell size comes from itemWidth and itemHeight, applied at creation and
 * rechecked on every bind because both fields are public. When clickListener is set, each row's
 * clicks go to a DoubleClickListener built from this adapter and the holder.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.text;

import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.widget.recycleview.ItemDownloadView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.DoubleClickListener;
import unnamed.FontFileUtils;
import unnamed.ThicknessCannotUseListener;

public class TextFontAdapter extends XBaseAdapter<TextFontRvItem> {

    public ThicknessCannotUseListener clickListener;
    public int itemWidth;
    public int itemHeight;

    public TextFontAdapter(ContextWrapper context, int itemWidth, int itemHeight) {
        super(context);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public final void convert(XBaseViewHolder helper, TextFontRvItem item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Either dimension can change after holders exist, so both are compared and reapplied only
        // on a mismatch.
        if (layoutParams.width != itemWidth || layoutParams.height != itemHeight) {
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            helper.itemView.setLayoutParams(layoutParams);
        }

        if(clickListener != null){
            helper.itemView.setOnClickListener(new DoubleClickListener(this,helper));
        }
        TextView textView = helper.getView(R.id.tv_font);
        ImageView imageView = helper.getView(R.id.iv_font);
        int position = helper.getAdapterPosition();
        ItemDownloadView downloadView = helper.getView(R.id.download_view);
        // The import entry is matched by position and id together, so an Import item anywhere else
        // in the list is drawn as a normal font.
        if (position == 0 && TextUtils.equals("Import", item.mItemId)) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            //fontTab font_import 没有下载状态
            downloadView.setLoadState(0);
            // The import entry is never shown as selected, whatever the adapter's selected
            // position is.
            helper.itemView.setSelected(false);
            AppUtils.loadImageResource(R.drawable.icon_text_import, imageView);
        } else {
            if (item.mLocalType == 2) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                //fontTab userfont 没有下载状态
                downloadView.setLoadState(0);
                helper.itemView.setSelected(getSelectedPosition() == position);
                textView.setText(item.mItemName);
                // The typeface is rebuilt from the item's resolved source path on every bind.
                textView.setTypeface(FontFileUtils.createTypeface(mContext, item.getSourcePath(mContext, item.mSourcePath)));
            } else {
                imageView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                helper.itemView.setSelected(getSelectedPosition() == position);
                // A fresh check that returns 0 overwrites the stored state. Any other result
                // leaves mLoadState as it was, so a state set on the item elsewhere is kept.
                int loadState = item.initLoadState(mContext, item.mSourcePath);
                if (loadState == 0) {
                    item.mLoadState = loadState;
                }
                downloadView.setLoadState(item.mLoadState);
                AppUtils.loadImageSimple(item.mLocalType, item.mIconPath, imageView);
            }

        }
    }

    @Override
    public final int getLayoutResId(int viewtype) {
        return R.layout.item_text_font;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // 根据itemHeight修改LayoutParams
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }
}
