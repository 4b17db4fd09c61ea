/*
 * Handles RecyclerView scroll events for one of several screens, chosen by kind, and acts on the
 * target cast to the matching type. Kind 0 keeps a carton tab strip in step with the first visible
 * item, and kind 1 dismisses a hint when dragging starts. Kind 2 recomputes fast-scroll thumbs,
 * kind 3 switches a gender tab as the list crosses pendingPosition, and kind 4 shows, positions
 * and later hides a gallery indicator. For kinds 0 and 3, onScrollStateChanged sets the flag that
 * onScrolled checks.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.tools.CartonItem;
import com.bravonex.pridavio.databinding.FragmentCutoutBinding;
import com.bravonex.pridavio.databinding.FragmentToolsCartonBinding;

public final class ScrollListener extends ScrollListener3 {
    /**
     * Selects the branch and the type that target is cast to; a target of another type fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ScrollListener(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreScroll(RecyclerView recyclerView, int i, int i2) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        switch (this.kind) {
            case 0:
                CartonFragmentBase cartonFragmentBase = (CartonFragmentBase) this.target;
                // State 1 is dragging and 0 is idle. Settling (2) leaves hasLoaded unchanged, so
                // tab syncing continues through a fling until the list stops.
                if (i == 1) {
                    cartonFragmentBase.hasLoaded = true;
                    break;
                } else if (i == 0) {
                    cartonFragmentBase.hasLoaded = false;
                    break;
                }
                break;
            case 1:
                if (i == 1) {
                    (((CutoutFragment) this.target).binding).remindPrecise.dismissHint();
                    break;
                }
                break;
            case 3:
                HeadshotMenuController headshotMenuController = (HeadshotMenuController) this.target;
                // Dragging marks a user scroll; on idle, the mode is recomputed once more and the
                // flag is cleared, so only scrolls that began with a drag can switch the tab.
                if (i != 0) {
                    if (i == 1) {
                        headshotMenuController.userScrolling = true;
                        break;
                    }
                } else {
                    if (headshotMenuController.userScrolling) {
                        int iFindFirstVisibleItemPosition = headshotMenuController.layoutManager.findFirstVisibleItemPosition();
                        if (iFindFirstVisibleItemPosition != -1) {
                            int i2 = headshotMenuController.pendingPosition;
                            // Mode 1 once the first visible item reaches pendingPosition, else 0.
                            // For example, pendingPosition 5 with first visible 7 gives 1, with
                            // first visible 3 gives 0, and a negative pendingPosition always gives
                            // 0.
                            int i3 = (i2 >= 0 && iFindFirstVisibleItemPosition >= i2) ? 1 : 0;
                            if (i3 != headshotMenuController.pendingScrollMode) {
                                headshotMenuController.pendingScrollMode = i3;
                                ((HeadshotFragment) headshotMenuController.callback.fragment).selectGenderTab(i3, false);
                            }
                        }
                    }
                    headshotMenuController.userScrolling = false;
                    break;
                }
                break;
            case 4:
                GalleryHelper indicator = (GalleryHelper) this.target;
                View view = indicator.indicatorView;
                // The indicator is used only for long lists: with 10 children laid out, fewer than
                // 20 items skip it.
                if (recyclerView.getAdapter().getItemCount() < recyclerView.getChildCount() * 2) {
                    return;
                }
                // Settling while the indicator is GONE (8) shows it.
                if (i == 2 && view.getVisibility() == 8) {
                    indicator.setShown(true);
                }
                if (i == 0 && view.getVisibility() == 0) {
                    Handler handler = MainThread.handler;
                    Runnable runnableTask = indicator.hideTask;
                    // Removing before posting restarts the 1.5 s hide delay each time scrolling
                    // stops, so only one hide is pending.
                    handler.removeCallbacks(runnableTask);
                    if (view.getVisibility() == 0) {
                        handler.postDelayed(runnableTask, 1500L);
                        break;
                    }
                }
                break;
        }
    }

    @Override // unnamed.ScrollListener3
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        switch (this.kind) {
            case 0:
                CartonFragmentBase cartonFragmentBase = (CartonFragmentBase) this.target;
                if (cartonFragmentBase.hasLoaded) {
                    BaseQuickAdapter baseQuickAdapter = cartonFragmentBase.tabAdapter;
                    if (baseQuickAdapter == null || baseQuickAdapter.getItemCount() == 0) {
                        return;
                    }
                    int iFindFirstVisibleItemPosition = cartonFragmentBase.cartonLayoutManager.findFirstVisibleItemPosition();
                    BaseItemElement item;
                    // Stops when nothing is visible, the item is missing, or its mTabPosition is
                    // negative or already selected. The position variable is reused to hold that
                    // tab index.
                    if (iFindFirstVisibleItemPosition < 0 || (item = cartonFragmentBase.cartonAdapter.getItem(iFindFirstVisibleItemPosition)) == null || (iFindFirstVisibleItemPosition = item.mTabPosition) < 0 || iFindFirstVisibleItemPosition == cartonFragmentBase.tabAdapter.getSelectedPosition()) {
                        return;
                    }
                    // Selects the matching tab and brings it to the middle of the tab list.
                    cartonFragmentBase.tabAdapter.setSelectedPosition(iFindFirstVisibleItemPosition);
                    cartonFragmentBase.tabLayoutManager.smoothScrollToPositionInCenter(cartonFragmentBase.binding.recyclerCartonTab, iFindFirstVisibleItemPosition);
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                FastScrollBar scrollBar = (FastScrollBar) this.target;
                int iComputeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int iComputeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int i3 = scrollBar.minimumRange;
                int verticalRange = scrollBar.recyclerView.computeVerticalScrollRange();
                int height = scrollBar.viewHeight;
                // An axis needs a thumb only when the content is longer than the view and the view
                // is at least minimumRange long.
                scrollBar.needVertical = verticalRange - height > 0 && height >= i3;
                int horizontalRange = scrollBar.recyclerView.computeHorizontalScrollRange();
                int width = scrollBar.viewWidth;
                scrollBar.needHorizontal = horizontalRange - width > 0 && width >= i3;
                if (scrollBar.needVertical || scrollBar.needHorizontal) {
                    if (scrollBar.needVertical) {
                        float f = height;
                        // Thumb center = (height/2 + offset) * height / range. For example, height
                        // 1000, range 4000 and offset 1000 give 375, and the thumb height below is
                        // min(1000, 1000*1000/4000) = 250.
                        scrollBar.verticalThumbCenter = (int) ((((f / 2.0f) + iComputeVerticalScrollOffset) * f) / verticalRange);
                        scrollBar.verticalThumbHeight = Math.min(height, (height * height) / verticalRange);
                    }
                    if (scrollBar.needHorizontal) {
                        float f2 = width;
                        scrollBar.horizontalThumbCenter = (int) ((((f2 / 2.0f) + iComputeHorizontalScrollOffset) * f2) / horizontalRange);
                        scrollBar.horizontalThumbWidth = Math.min(width, (width * width) / horizontalRange);
                    }
                    int i4 = scrollBar.state;
                    // Only states 0 and 1 move to 1; any other state is left unchanged.
                    if (i4 == 0 || i4 == 1) {
                        scrollBar.setState(1);
                        return;
                    }
                    return;
                }
                // When neither axis needs a thumb, a nonzero state drops back to 0.
                if (scrollBar.state != 0) {
                    scrollBar.setState(0);
                    return;
                }
                return;
            case 3:
                HeadshotMenuController headshotMenuController = (HeadshotMenuController) this.target;
                if (headshotMenuController.userScrolling) {
                    // Runs the same mode check as on idle, but on every scroll step, so the tab
                    // switches while the user is still dragging.
                    int iFindFirstVisibleItemPosition = headshotMenuController.layoutManager.findFirstVisibleItemPosition();
                    if (iFindFirstVisibleItemPosition != -1) {
                        int i5 = headshotMenuController.pendingPosition;
                        int i6 = (i5 >= 0 && iFindFirstVisibleItemPosition >= i5) ? 1 : 0;
                        if (i6 != headshotMenuController.pendingScrollMode) {
                            headshotMenuController.pendingScrollMode = i6;
                            ((HeadshotFragment) headshotMenuController.callback.fragment).selectGenderTab(i6, false);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Also serves kind 4 and any kind not listed above.
            default:
                View view = ((GalleryHelper) this.target).indicatorView;
                if (recyclerView.getAdapter().getItemCount() < recyclerView.getChildCount() * 2) {
                    return;
                }
                float track = recyclerView.computeVerticalScrollExtent() - view.getHeight();
                // Maps scroll progress onto the free track. For example, range 5000, extent 1000,
                // offset 2000 and indicator height 100 give 2000/4000 * 900 = 450.
                view.setTranslationY((((float) recyclerView.computeVerticalScrollOffset()) / (recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent())) * track);
                return;
        }
    }
}
