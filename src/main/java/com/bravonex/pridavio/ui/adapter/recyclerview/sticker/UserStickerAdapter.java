/*
 * Shows the user's own stickers in fixed-height cells, where the first two positions are add
 * entries rather than stickers. In selection mode each sticker row shows a checked or unchecked
 * mark from its mIsSelected flag. clearSelection and removeItems change the data and then redraw
 * the whole list.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravonex.pridavio.data.itembean.sticker.UserStickerRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import java.util.ArrayList;

import unnamed.AppUtils;

public class UserStickerAdapter extends XBaseAdapter<UserStickerRvItem> {
    public int itemHeight;
    public boolean inSelectionMode;

    public UserStickerAdapter(Context context) {
        super(context);
    }

    /**
     * Resets mIsSelected on every item and redraws; with no data list it only redraws.
     */
    public final void clearSelection() {
        if (getData() != null) {
            for (UserStickerRvItem item : getData()) {
                item.mIsSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    public final void removeItems(ArrayList<UserStickerRvItem> deleteItems) {
        if (getData() == null) {
            return;
        }
        // removeAll matches by equals, so entries that are not in the list are ignored; a null
        // data list makes this a no-op.
        getData().removeAll(deleteItems);
        notifyDataSetChanged();
    }

    @Override
    public final void convert(XBaseViewHolder helper, UserStickerRvItem item) {
        int position = helper.getAdapterPosition();

        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageView selectImageView = helper.getView(R.id.iv_selected);
        // Positions 0 and 1 ignore their data item and always show the bundled add icons with no
        // selection mark, so the data list must hold placeholder entries in those two slots.
        if (position == 0) {
            helper.setVisible(R.id.iv_selected, false);
            AppUtils.loadImageSimple(0, "sticker/usersticker/icon_add_sticker.webp", imageView);
        } else if (position == 1) {
            helper.setVisible(R.id.iv_selected, false);
            AppUtils.loadImageSimple(0, "sticker/usersticker/icon_add_sticker_cutout.webp", imageView);
        } else {
            try {
                // The mark's visibility is set on every bind because a recycled view may come from
                // a row bound in the other mode.
                if (inSelectionMode) {
                    selectImageView.setVisibility(View.VISIBLE);
                    if (item.mIsSelected) {
                        selectImageView.setImageResource(R.drawable.icon_edited_checked);
                    } else {
                        selectImageView.setImageResource(R.drawable.icon_edited_check);
                    }
                } else {
                    selectImageView.setVisibility(View.GONE);
                }
                AppUtils.loadImageSimple(item.mLocalType, item.mSourcePath, imageView);
            } catch (Exception e) {
                // image loading failures are ignored
            }
        }
    }

    @Override
    public final int getLayoutResId(int viewtype) {
        return R.layout.item_sticker_user;
    }

    @Override
    public final XBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        XBaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // 根据itemHeight修改LayoutParams
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // itemHeight is applied only at holder creation, so later changes reach new holders only.
        layoutParams.height = itemHeight;
        holder.itemView.setLayoutParams(layoutParams);
        return holder;
    }
}
