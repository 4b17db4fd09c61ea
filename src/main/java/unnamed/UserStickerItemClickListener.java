package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.sticker.UserStickerRvItem;
import com.bravonex.pridavio.ui.adapter.recyclerview.sticker.UserStickerAdapter;

/**
 * Taps on the user sticker grid (UserStickerFragment). The two fixed tiles open the image picker:
 * position 0 with pick type 6 (the picked image is added as a sticker), position 1 with pick type
 * 7 (it goes to cutout first); the page's ImageSelectedEvent handler does the rest. A saved
 * sticker is ticked or unticked while the page is in selection mode, and otherwise added to the
 * canvas and selected.
 */
public final class UserStickerItemClickListener implements OnItemClickListener {
    public final UserStickerFragment fragment;

    public UserStickerItemClickListener(UserStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (position == 0) {
            UserStickerFragment.openImagePicker(this.fragment, 6);
            return;
        }
        if (position == 1) {
            UserStickerFragment.openImagePicker(this.fragment, 7);
            return;
        }
        UserStickerAdapter adapter = this.fragment.stickerAdapter;
        UserStickerRvItem item = adapter.getData().get(position);
        if (adapter.inSelectionMode) {
            item.mIsSelected = !item.mIsSelected;
            adapter.notifyItemChanged(position);
            return;
        }
        this.fragment.addGallerySticker(item.mSourcePath, false);
    }
}
