/*
 * Handles taps on the sticker grid of NormalStickerFragment by reading the fragment's adapter,
 * presenter, edit view and binding directly. While the adapter is dimmed, a tap only shakes the
 * unlock view. Otherwise the tapped item is either downloaded or added to the editor, and the
 * click is logged.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.sticker.StickerRvItem;
import com.bravonex.pridavio.databinding.FragmentNormalStickerBinding;
import com.bravonex.pridavio.ui.adapter.recyclerview.sticker.NormalStickerAdapter;

public final class NormalStickerItemClickListener implements OnItemClickListener {
    public final NormalStickerFragment fragment;

    public NormalStickerItemClickListener(NormalStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        NormalStickerFragment fragment2 = this.fragment;
        NormalStickerAdapter normalStickerAdapter = fragment2.stickerAdapter;
        if (normalStickerAdapter.dimmed) {
            // The animator is created once and kept on the fragment. Repeated taps replay the same
            // 200 ms bounce, which moves adUnlockView up 20, down 20 and back to 0.
            if (fragment2.unlockAnimator == null) {
                fragment2.unlockAnimator = ObjectAnimator.ofFloat(((FragmentNormalStickerBinding) fragment2.binding).adUnlockView, "translationY", 0.0f, -20.0f, 20.0f, 0.0f);
                this.fragment.unlockAnimator.setInterpolator(new BounceInterpolator());
                this.fragment.unlockAnimator.setDuration(200);
            }
            this.fragment.unlockAnimator.start();
            return;
        }
        StickerRvItem stickerRvItem = normalStickerAdapter.getData().get(i);
        // An item that is not yet loaded goes to DownloadManager2, with the presenter as the third
        // argument. A loaded item is added through the presenter, and the result becomes the edit
        // view's selected item.
        if (!stickerRvItem.isLoadStateSuccess()) {
            StickerListLoader stickerListLoader = this.fragment.presenter;
            DownloadManager2.getInstance(stickerListLoader.context).download(true, stickerRvItem, stickerListLoader, 0);
        } else {
            this.fragment.editView.setSelectedBoundItem(this.fragment.presenter.addSticker(stickerRvItem));
        }
        // Both branches log this event. The label joins the group id and item id with an
        // underscore, so group 3 and item 7 give "3_7".
        Analytics.logEvent(this.fragment.localeContext, "StickerClick", stickerRvItem.mGroupId + "_" + stickerRvItem.mItemId);
    }
}
