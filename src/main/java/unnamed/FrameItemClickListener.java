/*
 * Click handler for the frame list. It selects and centres the tapped item and clears its
 * red-point badge once. It then applies the frame through FramePresenter, or starts a download
 * with the presenter as listener when the item has not loaded successfully. Finally it moves the
 * tab strip to the item's tab, stores the item's analytics action as the fragment's saved key and
 * logs a FrameClick event.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravonex.pridavio.data.itembean.frame.FrameRvItem;
import com.bravonex.pridavio.databinding.FragmentFrameBinding;

public final class FrameItemClickListener implements OnItemClickListener {
    public final FrameFragment fragment;

    public FrameItemClickListener(FrameFragment frameFragment) {
        this.fragment = frameFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FrameFragment frameFragment = this.fragment;
        frameFragment.frameAdapter.setSelectedPosition(i);
        FrameRvItem frameRvItem = frameFragment.frameAdapter.getItem(i);
        // The badge is removed only when the item is flagged and has a non-empty key; clearing
        // mShowRedPoint keeps later clicks from repeating the removal.
        if (frameRvItem.mShowRedPoint && !TextUtils.isEmpty(frameRvItem.mRedPointString)) {
            RedPointManager.instance.getClass();
            RedPointManager.removeRedPoint(frameRvItem.mRedPointString);
            frameRvItem.mShowRedPoint = false;
        }
        ViewUtils.scrollToCenter(frameFragment.frameLayoutManager, i, frameFragment.binding.rvFrame);
        FramePresenter framePresenter = frameFragment.presenter;
        framePresenter.getClass();
        if (!frameRvItem.isLoadStateSuccess()) {
            // Items flagged mDownZip go through the longer download overload, with its extra flags
            // passed as false.
            if (frameRvItem.mDownZip) {
                DownloadManager2.getInstance(framePresenter.context).download(true, frameRvItem, framePresenter, 0, false, false);
            } else {
                DownloadManager2.getInstance(framePresenter.context).download(true, frameRvItem, framePresenter, 0);
            }
        } else {
            framePresenter.applyFrameItem(frameRvItem);
        }
        // mTabPosition links the item to the tab list, so the tab strip highlights and scrolls to
        // the tapped item's tab.
        frameFragment.frameTabAdapter.setSelectedPosition(frameRvItem.mTabPosition);
        frameFragment.tabLayoutManager.smoothScrollToPosition(frameFragment.binding.rvFrameTab, new androidx.recyclerview.widget.RecyclerView.State(), frameRvItem.mTabPosition);
        String analyticsAction = frameRvItem.getAnalyticsAction();
        // savedFrameKey keeps the same string that is logged, recording the last clicked frame on
        // the fragment.
        frameFragment.savedFrameKey = analyticsAction;
        Analytics.logEvent(frameFragment.localeContext, "FrameClick", analyticsAction);
    }
}
