/*
 * Binds sticker group tabs. Each tab loads the group icon with a placeholder and gets
 * selectedBackground only when its adapter position equals the base adapter's mSelectedPosition.
 * RedPointManager decides the red-point badge from the group id and its red-point version.
 */
package com.bravonex.pridavio.ui.adapter.recyclerview.sticker;

import android.content.Context;
import android.widget.ImageView;

import com.bravonex.pridavio.data.itembean.sticker.StickerGroup;
import com.bravonex.pridavio.ui.adapter.base.XBaseAdapter;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils;
import unnamed.RedPointManager;
import unnamed.RoundedCornerDrawable;
import unnamed.Logger2;

public class StickerTabAdapter extends XBaseAdapter<StickerGroup> {

    public RoundedCornerDrawable selectedBackground;

    public StickerTabAdapter(Context context) {
        super(context);
    }

    @Override
    public final void convert(XBaseViewHolder helper, StickerGroup stickerGroup) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        // A failure while loading or styling is logged with the group id and swallowed, so one bad
        // icon does not stop the list from binding.
        try {
            AppUtils.loadImageWithDefault(stickerGroup.mLocalType, stickerGroup.getIconPath(), R.drawable.sticker_tab_placeholder,
                    imageView);
            helper.getView(R.id.iv_icon).setBackgroundDrawable(mSelectedPosition == helper.getAdapterPosition() ? selectedBackground : null);
        } catch (Exception e) {
            Logger2.log("StickerTabAdapter", stickerGroup.mGroupId + " convert " + e);
        }
        // Kept outside the try so the badge is still updated when the icon step throws.
        helper.setVisible(R.id.view_redpoint, RedPointManager.isShowRedPoint(stickerGroup.mGroupId, stickerGroup.mRedpointVersion, "sticker"));
    }

    @Override
    public final int getLayoutResId(int viewtype) {
        return R.layout.item_default_image_tab;
    }
}
