/*
 * Keeps a horizontal tab bar in step with a content RecyclerView while the user scrolls the
 * content. onScrollStateChanged passes each new state to disambiguate, which sets pendingSync only
 * during a drag or fling. While pendingSync is set, onScrolled reads the first visible item, takes
 * that item's mTabPosition, scrolls the tab list to it and marks it selected. The mode chosen at
 * construction decides whether the target is treated as the effect, filter or frame fragment.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.data.itembean.effect.EffectGroup;
import com.bravonex.pridavio.data.itembean.filter.FilterRvItem;
import com.bravonex.pridavio.data.itembean.frame.FrameRvItem;
import com.bravonex.pridavio.databinding.FragmentEffectBinding;
import com.bravonex.pridavio.databinding.FragmentFilterBinding;
import com.bravonex.pridavio.databinding.FragmentFrameBinding;

public final class TabSyncScrollListener extends ScrollListener3 {
    /**
     * Last scroll state accepted by disambiguate; it is reset to 0 (idle) by any transition it
     * does not recognize.
     */
    public int scrollState;
    /**
     * Starts at -1, so the first synced onScrolled always proceeds; afterwards it suppresses
     * repeat work while the first visible item stays the same.
     */
    public int lastFirstPosition;
    /**
     * While false, onScrolled does nothing, so scrolls that are not part of a drag or fling never
     * move the tabs.
     */
    public boolean pendingSync;
    /**
     * 0 means EffectFragment and 1 means FilterFragment; any other value means FrameFragment. The
     * target is cast to that type, so it must match.
     */
    public final int mode;
    public final BaseEditFragment target;

    public TabSyncScrollListener(BaseEditFragment fragment, int mode) {
        this.mode = mode;
        target = fragment;
        lastFirstPosition = -1;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Every mode shares the same state handling.
        switch (mode) {
            case 0:
                disambiguate(newState);
                break;
            case 1:
                disambiguate(newState);
                break;
            default:
                disambiguate(newState);
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int offset;
        int itemCount;

        switch (mode) {
            case 0:
                EffectFragment effectFragment = (EffectFragment) target;
                if (pendingSync) {
                    LinearLayoutManager lm0 =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm0 != null) {
                        int firstVisible = lm0.findFirstVisibleItemPosition();
                        // Work happens only when the first visible item changes, not on every
                        // pixel scrolled.
                        if (firstVisible != lastFirstPosition) {
                            lastFirstPosition = firstVisible;
                            EffectGroup groupAtFirst =
                                    (EffectGroup) effectFragment.effectAdapter.getData().get(firstVisible);
                            int tabPos = groupAtFirst.mTabPosition;
                            // The tab list is scrolled only for a non-negative tab that is not
                            // already selected, but setSelectedPosition below still receives the
                            // value either way.
                            if (tabPos >= 0
                                    && tabPos
                                            != effectFragment.tabAdapter.getSelectedPosition()) {
                                RecyclerView rvEffectTab =
                                        effectFragment.binding.rvEffectTab;
                                rvEffectTab.smoothScrollToPosition(tabPos);
                            }

                            effectFragment.tabAdapter.setSelectedPosition(tabPos);
                        }
                    }
                }
                break;
            case 1:
                FilterFragment filterFragment = (FilterFragment) target;
                if (pendingSync) {
                    LinearLayoutManager lm1 =
                            (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm1 != null) {
                        int firstVisible = lm1.findFirstVisibleItemPosition();
                        if (firstVisible != lastFirstPosition) {
                            lastFirstPosition = firstVisible;
                            itemCount = filterFragment.filterAdapter.getData().size();
                            // Near the end of the list, follow the last item's tab
                            if (firstVisible > (itemCount - 6)) {
                                int i = itemCount - 1;
                                offset = i;
                            } else {
                                offset = firstVisible;
                            }

                            // The variable is reused here, now holding a tab index rather than an
                            // item position.
                            firstVisible = ((FilterRvItem) filterFragment.filterAdapter.getData().get(offset)).mTabPosition;
                            if (firstVisible >= 0
                                    && firstVisible != filterFragment.tabAdapter.getSelectedPosition()) {
                                RecyclerView rvFilterTab = filterFragment.binding.rvFilterTab;
                                rvFilterTab.smoothScrollToPosition(firstVisible);
                            }

                            filterFragment.tabAdapter.setSelectedPosition(firstVisible);
                        }
                    }
                }
                break;
            default:
                FrameFragment frameFragment = (FrameFragment) target;
                if (pendingSync) {
                    LinearLayoutManager lm2 = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (lm2 != null) {
                        int firstVisible = lm2.findFirstVisibleItemPosition();
                        if (firstVisible != lastFirstPosition) {
                            lastFirstPosition = firstVisible;
                            itemCount = frameFragment.frameAdapter.getData().size();
                            // Near the end of the list, follow the last item's tab
                            if (firstVisible > (itemCount - 6)) {
                                int tmp = itemCount - 1;
                                offset = tmp;
                            } else {
                                offset = firstVisible;
                            }

                            firstVisible = frameFragment.frameAdapter.getData().get(offset).mTabPosition;
                            if (firstVisible >= 0
                                    && firstVisible !=
                                        frameFragment.frameTabAdapter.getSelectedPosition()) {
                                frameFragment.binding.rvFrameTab.smoothScrollToPosition(firstVisible);
                            }

                            frameFragment.frameTabAdapter.setSelectedPosition(firstVisible);
                        }
                    }
                }
                break;
        }
    }

    // Tracks user-driven scrolling (drag, fling) so the tab bar only follows those.
    private void disambiguate(int newState) {
        // Accepted sequences are idle→dragging, dragging→settling (a fling) and settling→dragging
        // (the user catches a fling).
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && this.scrollState == 0) {
            this.scrollState = newState;
            this.pendingSync = true;
        } else if (this.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                && newState == RecyclerView.SCROLL_STATE_SETTLING) {
            this.pendingSync = true;
            this.scrollState = newState;
        } else if (this.scrollState == RecyclerView.SCROLL_STATE_SETTLING
                && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.pendingSync = true;
            this.scrollState = newState;
        } else {
            this.scrollState = 0;
            this.pendingSync = false;
        }
    }
}
